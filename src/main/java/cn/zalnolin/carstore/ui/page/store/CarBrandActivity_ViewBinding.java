/*
 * Binds CarBrandActivity's view fields: the constructors look up the brand list, letter sidebar
 * and title views by id in the given root view, which is the window's decor view by default, and
 * each view must exist with the expected type. unbind clears those fields and may run only once,
 * because a second call finds target null and throws IllegalStateException.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.widget.brand.LetterListView;

public class CarBrandActivity_ViewBinding implements Unbinder {
  private CarBrandActivity target;

  public CarBrandActivity_ViewBinding(CarBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarBrandActivity_ViewBinding(CarBrandActivity target, View source) {
    this.target = target;

    target.totalCarLv = Utils.findRequiredViewAsType(source, R.id.total_car_lv, "field 'totalCarLv'", ListView.class);
    target.lettersLv = Utils.findRequiredViewAsType(source, R.id.total_car_letters_lv, "field 'lettersLv'", LetterListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CarBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalCarLv = null;
    target.lettersLv = null;
    target.tvTitle = null;
  }
}
