package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's data-binding layouts, whose bindings stand in
 * de.talvovio.meincongstar.databinding. As generated data binding does, the app module's mapper
 * de.talvovio.meincongstar.DataBinderMapperImpl (whose collectDependencies brings the module mappers)
 * is to be added here once it compiles (see build/left-out-notes.txt).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new de.talvovio.meincongstar.databinding.DataBinderMapperImpl());
    }
}
