// Stand-in for the data-binding compiler's generated DataBinderMapper: the 1.3.1 runtime's
// DataBindingUtil creates one with `new DataBinderMapper()` and asks it for every binding, and this
// build runs no data-binding compiler. It has the shape of the later runtime's mapper (the app's
// DataBinderMapperImpl extends it); the plain instance merges the app's mapper with its dependencies.
package android.databinding;

import android.view.View;

import com.mibenor.sendsecure.android.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataBinderMapper {
  /** Read by the runtime's ViewDataBinding; the manifest's minSdkVersion. */
  public static final int TARGET_MIN_SDK = 21;

  private List<DataBinderMapper> mappers;

  private List<DataBinderMapper> mappers() {
    if (mappers == null) {
      DataBinderMapper app = new DataBinderMapperImpl();
      mappers = new ArrayList<DataBinderMapper>();
      mappers.add(app);
      mappers.addAll(app.collectDependencies());
    }
    return mappers;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    for (DataBinderMapper mapper : mappers()) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    for (DataBinderMapper mapper : mappers()) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  public int getLayoutId(String tag) {
    for (DataBinderMapper mapper : mappers()) {
      int layoutId = mapper.getLayoutId(tag);
      if (layoutId != 0) {
        return layoutId;
      }
    }
    return 0;
  }

  public String convertBrIdToString(int id) {
    for (DataBinderMapper mapper : mappers()) {
      String name = mapper.convertBrIdToString(id);
      if (name != null) {
        return name;
      }
    }
    return null;
  }

  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
