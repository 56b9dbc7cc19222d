package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up (the data binding compiler generates this class into every app). It
 * registers the app's mapper, com.teldevo.DataBinderMapperImpl, whose collectDependencies adds the feature and
 * library mappers. The app's mapper is registered by its package (MergedDataBinderMapper appends
 * ".DataBinderMapperImpl"), the way it loads mappers compiled apart from this class: on the first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.teldevo");
    }
}
