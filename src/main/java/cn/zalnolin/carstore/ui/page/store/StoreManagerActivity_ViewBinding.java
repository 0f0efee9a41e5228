/*
 * Connects StoreManagerActivity to its layout. The constructor looks up each view by id and stores
 * it in the activity's matching field. Clickable views also get a debouncing listener that
 * forwards to the activity's onclick(View). tvPermission, tvTurn and tvNotice get a listener but
 * no field. Every view given a listener is also kept here so unbind can detach it later. The
 * binding must be built after the activity's content is set, and unbind may run only once; after
 * it, the activity's view fields are null.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class StoreManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private StoreManagerActivity target;

  /**
   * Each *Click field holds the view that received a listener, so unbind can remove the listener
   * even from views the activity keeps no field for.
   */
  private View tvCurrentNameClick;
  private View tvContractClick;
  private View tvCurrentClick;
  private View tvAddressClick;
  private View tvMobileClick;
  private View tvWxClick;
  private View ivHeadClick;
  private View tvDeleteClick;
  private View tvMemberClick;
  private View tvPermissionClick;
  private View tvTurnClick;
  private View tvNoticeClick;

  public StoreManagerActivity_ViewBinding(StoreManagerActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it. They pass the clicked view to
   * target.onclick, so onclick must tell the views apart by id.
   */
  public StoreManagerActivity_ViewBinding(final StoreManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source, and fails the cast when the view is not a TextView. The quoted text only
    // feeds that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Views with both a field and a click handler take two steps. findRequiredView fetches the
    // view once, castView types it for the field, and the same untyped reference is kept for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tvCurrentName, "field 'tvCurrentName' and method 'onclick'");
    target.tvCurrentName = Utils.castView(view, R.id.tvCurrentName, "field 'tvCurrentName'", TextView.class);
    tvCurrentNameClick = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous tap's re-enable has
    // run on the main thread, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContract, "field 'tvContract' and method 'onclick'");
    target.tvContract = Utils.castView(view, R.id.tvContract, "field 'tvContract'", TextView.class);
    tvContractClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCurrent, "field 'tvCurrent' and method 'onclick'");
    target.tvCurrent = Utils.castView(view, R.id.tvCurrent, "field 'tvCurrent'", TextView.class);
    tvCurrentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onclick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMobile, "field 'tvMobile' and method 'onclick'");
    target.tvMobile = Utils.castView(view, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    tvMobileClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWx, "field 'tvWx' and method 'onclick'");
    target.tvWx = Utils.castView(view, R.id.tvWx, "field 'tvWx'", TextView.class);
    tvWxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Bound as an ImageView rather than a TextView, but it shares the same onclick handler as the
    // text views.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onclick'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    ivHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The two switches and the layout containers below get fields only. No listener is set here,
    // so changes to them are not forwarded to onclick by this class.
    target.switchShop = Utils.findRequiredViewAsType(source, R.id.switchShop, "field 'switchShop'", Switch.class);
    target.switchTeam = Utils.findRequiredViewAsType(source, R.id.switchTeam, "field 'switchTeam'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onclick'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMember, "field 'tvMember' and method 'onclick'");
    target.tvMember = Utils.castView(view, R.id.tvMember, "field 'tvMember'", TextView.class);
    tvMemberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll5, "field 'll5'", LinearLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.ivWx, "field 'ivWx'", ImageView.class);
    // Only a listener is bound; the activity has no field for tvPermission, tvTurn or tvNotice,
    // yet the lookup still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.tvPermission, "method 'onclick'");
    tvPermissionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTurn, "method 'onclick'");
    tvTurnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotice, "method 'onclick'");
    tvNoticeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Reads and clears target first, so a second call throws IllegalStateException before any field
   * is touched.
   */
  @Override
  public void unbind() {
    StoreManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the views be collected once the activity drops this binding;
    // any later access to them gets null.
    target.tvTitle = null;
    target.tvCurrentName = null;
    target.tvContract = null;
    target.tvCurrent = null;
    target.tvAddress = null;
    target.tvMobile = null;
    target.tvWx = null;
    target.ivHead = null;
    target.switchShop = null;
    target.switchTeam = null;
    target.tvDelete = null;
    target.tvMember = null;
    target.rl1 = null;
    target.rl2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll2 = null;
    target.ll5 = null;
    target.tvTitleName = null;
    target.ivWx = null;

    // Listeners are removed because each one captures the activity. The *Click fields are non-null
    // here only because the constructor completed.
    tvCurrentNameClick.setOnClickListener(null);
    tvCurrentNameClick = null;
    tvContractClick.setOnClickListener(null);
    tvContractClick = null;
    tvCurrentClick.setOnClickListener(null);
    tvCurrentClick = null;
    tvAddressClick.setOnClickListener(null);
    tvAddressClick = null;
    tvMobileClick.setOnClickListener(null);
    tvMobileClick = null;
    tvWxClick.setOnClickListener(null);
    tvWxClick = null;
    ivHeadClick.setOnClickListener(null);
    ivHeadClick = null;
    tvDeleteClick.setOnClickListener(null);
    tvDeleteClick = null;
    tvMemberClick.setOnClickListener(null);
    tvMemberClick = null;
    tvPermissionClick.setOnClickListener(null);
    tvPermissionClick = null;
    tvTurnClick.setOnClickListener(null);
    tvTurnClick = null;
    tvNoticeClick.setOnClickListener(null);
    tvNoticeClick = null;
  }
}
