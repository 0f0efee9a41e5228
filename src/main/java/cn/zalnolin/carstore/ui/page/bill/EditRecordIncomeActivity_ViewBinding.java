/*
 * Wires EditRecordIncomeActivity to its layout. Plain fields (title, amount, note, picture list)
 * are looked up and stored. For income, user, time and delete, a single lookup both fills the
 * field and attaches a debounced click that calls onclick. Save only gets a click listener and has
 * no field. The clicked views are kept so that unbind can null every field and detach each
 * listener, and unbind may run only once.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class EditRecordIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is what the repeat-unbind check relies on.
   */
  private EditRecordIncomeActivity target;

  private View view_tvIncome;

  private View view_tvUser;

  private View view_tvTime;

  private View view_tvSave;

  private View view_tvRight;

  public EditRecordIncomeActivity_ViewBinding(EditRecordIncomeActivity target) {
    // The decor view is the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public EditRecordIncomeActivity_ViewBinding(final EditRecordIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etIncome = Utils.findRequiredViewAsType(source, R.id.etIncome, "field 'etIncome'", EditText.class);
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.etNotice, "field 'etNotice'", EditText.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", RecyclerView.class);
    // The description names both the field and the method, so a missing view is reported for both.
    view = Utils.findRequiredView(source, R.id.tvIncome, "field 'tvIncome' and method 'onclick'");
    // castView checks that the already-found view is a TextView before it is assigned.
    target.tvIncome = Utils.castView(view, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    view_tvIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUser, "field 'tvUser' and method 'onclick'");
    target.tvUser = Utils.castView(view, R.id.tvUser, "field 'tvUser'", TextView.class);
    view_tvUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onclick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    view_tvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tvSave is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onclick'");
    view_tvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onclick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view_tvRight = view;
    // This listener routes the delete link to onclick, which asks for confirmation before
    // deleting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditRecordIncomeActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvIncome = null;
    target.tvUser = null;
    target.tvTime = null;
    target.etIncome = null;
    target.etNotice = null;
    target.rvPicture = null;

    // Clearing each listener drops the activity reference that the anonymous listener captured
    // through target.
    view_tvIncome.setOnClickListener(null);
    view_tvIncome = null;
    view_tvUser.setOnClickListener(null);
    view_tvUser = null;
    view_tvTime.setOnClickListener(null);
    view_tvTime = null;
    view_tvSave.setOnClickListener(null);
    view_tvSave = null;
    view_tvRight.setOnClickListener(null);
    view_tvRight = null;
  }
}
