package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's data-binding layouts, whose bindings stand in
 * de.talvovio.meincongstar.databinding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new de.talvovio.meincongstar.databinding.DataBinderMapperImpl());
    }
}
