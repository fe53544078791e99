// Stand-in for the data binding runtime's base-adapters mapper
// (androidx.databinding.library.baseAdapters), whose AAR is not served: it binds no layouts and
// depends on no other mapper.
package androidx.databinding.library.baseAdapters;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataBinderMapperBase;

public class DataBinderMapperImpl extends DataBinderMapperBase {
    @Override
    public List collectMappers() {
        return new ArrayList();
    }
}
