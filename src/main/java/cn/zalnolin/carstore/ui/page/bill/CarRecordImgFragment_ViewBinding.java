/*
 * Finds the RecyclerView with id rvPicture in the given root and stores it in the fragment's
 * rvPicture field. unbind clears that field and drops the target, and a second unbind throws
 * IllegalStateException.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;

public class CarRecordImgFragment_ViewBinding implements Unbinder {
    private CarRecordImgFragment target;

    public CarRecordImgFragment_ViewBinding(CarRecordImgFragment target, View source) {
        this.target = target;

        target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CarRecordImgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPicture = null;
    }
}
