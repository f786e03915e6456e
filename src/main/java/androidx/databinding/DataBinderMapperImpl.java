package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates, which the data binding compiler generates per app: it
 * merges the app's mapper, and that one pulls in the SDK's, MVVMHabit's and the adapters' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dorsavio.paypon.DataBinderMapperImpl());
    }
}
