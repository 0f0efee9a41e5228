/*
 * Connects PhotoManagerFragment to its layout. The constructor looks up each required view, stores
 * it in the fragment's fields, and routes clicks on four views to the fragment's onclick. unbind
 * reverses all of this once.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class PhotoManagerFragment_ViewBinding implements Unbinder {
  private PhotoManagerFragment target;

  private View ivVideoClickView;

  private View ivShowClickView;

  private View ivRemoveClickView;

  private View tvDownloadClickView;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw if the id is missing from source, so
   * the layout must contain every one of these views.
   */
  public PhotoManagerFragment_ViewBinding(final PhotoManagerFragment target, View source) {
    this.target = target;

    View view;
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivVideo, "field 'ivVideo' and method 'onclick'");
    target.ivVideo = Utils.castView(view, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    ivVideoClickView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShow, "field 'ivShow' and method 'onclick'");
    target.ivShow = Utils.castView(view, R.id.ivShow, "field 'ivShow'", ImageView.class);
    ivShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.flVideo, "field 'flVideo'", FrameLayout.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tvPhoto, "field 'tvPhoto'", TextView.class);
    // ivRemove and tvDownload have no fragment field. Only their views are kept, so unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.ivRemove, "method 'onclick'");
    ivRemoveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDownload, "method 'onclick'");
    tvDownloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Nulls the fragment's view fields and detaches all four listeners. A second call throws because
   * target is already null.
   */
  @Override
  public void unbind() {
    PhotoManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPicture = null;
    target.ivVideo = null;
    target.ivShow = null;
    target.flVideo = null;
    target.tvVideo = null;
    target.tvPhoto = null;

    ivVideoClickView.setOnClickListener(null);
    ivVideoClickView = null;
    ivShowClickView.setOnClickListener(null);
    ivShowClickView = null;
    ivRemoveClickView.setOnClickListener(null);
    ivRemoveClickView = null;
    tvDownloadClickView.setOnClickListener(null);
    tvDownloadClickView = null;
  }
}
