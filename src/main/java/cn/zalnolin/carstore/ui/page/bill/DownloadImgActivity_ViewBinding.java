/*
 * Wires DownloadImgActivity to its layout. It looks up rvImg and tvTitle under the given root view
 * and stores them in the activity's fields. It also sends taps on tvAll and tvDownload to the
 * activity's onclick through debouncing listeners. It keeps references to those two clicked views
 * so that unbind can detach their listeners later.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class DownloadImgActivity_ViewBinding implements Unbinder {
  private DownloadImgActivity target;

  private View view_tvAll;

  private View view_tvDownload;

  public DownloadImgActivity_ViewBinding(DownloadImgActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadImgActivity_ViewBinding(final DownloadImgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is absent or has
    // another type, rather than leaving a null field.
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rvImg, "field 'rvImg'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAll, "method 'onclick'");
    view_tvAll = view;
    // The listener captures the final target, so each view holds a reference to the activity until
    // unbind clears its listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDownload, "method 'onclick'");
    view_tvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadImgActivity target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImg = null;
    target.tvTitle = null;

    // Dropping the listeners releases the activity that the anonymous listeners captured.
    view_tvAll.setOnClickListener(null);
    view_tvAll = null;
    view_tvDownload.setOnClickListener(null);
    view_tvDownload = null;
  }
}
