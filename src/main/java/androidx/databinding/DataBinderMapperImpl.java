package androidx.databinding;

import com.valmelor.android.base_api_keep.AppDataBinderMapper;

/** The app's root mapper, as the data binding compiler generates it: it adds the app's own. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new AppDataBinderMapper());
    }
}
