package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up (the data binding compiler generates this class into every app). It
 * registers the app's mapper, com.teldevo.DataBinderMapperImpl, whose collectDependencies adds the feature and
 * library mappers. The app's mapper is registered by name, the way MergedDataBinderMapper loads mappers that
 * are compiled apart from this class: it is loaded on the first lookup of a layout or tag.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.teldevo.DataBinderMapperImpl");
    }
}
