package androidx.databinding;

/**
 * The app-wide binding mapper (normally generated for the app): the app module's mapper, which brings in the
 * mappers of every module and library it depends on. DataBindingUtil loads it by this name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.talnelin.commondelivery.DataBinderMapperImpl());
    }
}
