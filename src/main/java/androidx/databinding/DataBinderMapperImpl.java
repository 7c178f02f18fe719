package androidx.databinding;

/**
 * The entry mapper that DataBindingUtil loads by name; the Gradle plugin normally generates it.
 * It hands every layout lookup to the app's own mapper and, through it, to the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.task.money.DataBinderMapperImpl());
  }
}
