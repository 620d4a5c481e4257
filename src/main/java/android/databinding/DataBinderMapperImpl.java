package android.databinding;

/**
 * What the data-binding compiler would generate: DataBindingUtil loads this class by name and
 * asks it for the app's bindings.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.teldetro.coloringbook.DataBinderMapperImpl());
    }
}
