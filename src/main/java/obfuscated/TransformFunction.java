/*
 * ValueMapper whose apply behavior is picked by the mode given at construction. It can wrap an
 * InputSource, build video encoder info from an encoder config source, or map a list of
 * EncoderProfile entries to their values.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TransformFunction implements ValueMapper {
    public final int mode;

    public TransformFunction(int i) {
        this.mode = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return new InputSourceWrapper((InputSource) obj);
            case 1: {
                List list = (List) obj;
                int value = InitHolder.VALUE;
                return null;
            }
            case 2:
                // Mode 2 turns an unusable config into a logged warning and a null result, so
                // InvalidConfigException does not propagate.
                EncoderConfigSource source = (EncoderConfigSource) obj;
                try {
                    return VideoEncoderInfoFactory.create(EncoderConfigs.toEncoderConfig(source), null);
                } catch (InvalidConfigException e2) {
                    LogHelper.warnWithThrowable("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e2);
                    return null;
                }
            // Any mode other than 0, 1 or 2 lands here. A null list gives null; otherwise the
            // result holds each entry's toValue in input order, so an empty list gives an empty
            // list.
            default:
                List<EncoderProfile.Entry> list = (List) obj;
                EncoderProfile.Companion companion = EncoderProfile.COMPANION;
                if (list == null) {
                    return null;
                }
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                Iterator<EncoderProfile.Entry> it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next().toValue());
                }
                return arrayList;
        }
    }
}
