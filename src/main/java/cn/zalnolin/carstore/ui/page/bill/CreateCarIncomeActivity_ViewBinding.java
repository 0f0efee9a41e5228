/*
 * Connects CreateCarIncomeActivity's fourteen view fields to its layout. Taps on seven views (the
 * income, sold, save, loan, sale time, type and right title views) go to the activity's single
 * onclick, which tells them apart by view id. Every listener is a debouncing one, so a quick
 * second tap is dropped while the first is handled. Construction throws if any id is missing or
 * has the wrong view type; unbind nulls the fields, detaches the seven listeners and throws on a
 * second call.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class CreateCarIncomeActivity_ViewBinding implements Unbinder {
  private CreateCarIncomeActivity target;

  private View view_tvIncome;

  private View view_tvSold;

  private View view_tvSave;

  private View view_tvLoan;

  private View view_tvSaleTime;

  private View view_tvRight;

  private View view_tvType;

  public CreateCarIncomeActivity_ViewBinding(CreateCarIncomeActivity target) {
    // Views are looked up from the window's decor view, which holds the activity's content only
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CreateCarIncomeActivity_ViewBinding(final CreateCarIncomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: it holds the found view while the field is cast from
    // it, the reference is kept for unbind, and the listener is attached.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The three layouts and four text inputs from here on are bound as fields only; none gets a
    // listener.
    target.llLoan = Utils.findRequiredViewAsType(source, R.id.llLoan, "field 'llLoan'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    target.etIncome = Utils.findRequiredViewAsType(source, R.id.etIncome, "field 'etIncome'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    target.etFirst = Utils.findRequiredViewAsType(source, R.id.etFirst, "field 'etFirst'", EditText.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvIncome, "field 'tvIncome' and method 'onclick'");
    // castView checks the found view's type and throws if it is not a TextView, naming the field
    // in the message.
    target.tvIncome = Utils.castView(view, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    view_tvIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSold, "field 'tvSold' and method 'onclick'");
    target.tvSold = Utils.castView(view, R.id.tvSold, "field 'tvSold'", TextView.class);
    view_tvSold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tvSave is wired for clicks only; the activity has no field for it, so view_tvSave is its
    // sole reference.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onclick'");
    view_tvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoan, "field 'tvLoan' and method 'onclick'");
    target.tvLoan = Utils.castView(view, R.id.tvLoan, "field 'tvLoan'", TextView.class);
    view_tvLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSaleTime, "field 'tvSaleTime' and method 'onclick'");
    target.tvSaleTime = Utils.castView(view, R.id.tvSaleTime, "field 'tvSaleTime'", TextView.class);
    view_tvSaleTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onclick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view_tvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onclick'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    view_tvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCarIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail at the check above.
    this.target = null;

    // Field nulling order does not matter; every one of the fourteen fields set in the constructor
    // is cleared here.
    target.tvRight = null;
    target.tvLoan = null;
    target.tvType = null;
    target.tvTitle = null;
    target.llLoan = null;
    target.llItem = null;
    target.llInfo = null;
    target.tvIncome = null;
    target.tvSold = null;
    target.tvSaleTime = null;
    target.etIncome = null;
    target.etDescription = null;
    target.etFirst = null;
    target.etOther = null;

    // Each listener is removed before its reference is dropped, since the listener holds the
    // activity through target.
    view_tvIncome.setOnClickListener(null);
    view_tvIncome = null;
    view_tvSold.setOnClickListener(null);
    view_tvSold = null;
    view_tvSave.setOnClickListener(null);
    view_tvSave = null;
    view_tvLoan.setOnClickListener(null);
    view_tvLoan = null;
    view_tvSaleTime.setOnClickListener(null);
    view_tvSaleTime = null;
    view_tvRight.setOnClickListener(null);
    view_tvRight = null;
    view_tvType.setOnClickListener(null);
    view_tvType = null;
  }
}
