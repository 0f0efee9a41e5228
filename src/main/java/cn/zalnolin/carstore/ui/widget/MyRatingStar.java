package cn.zalnolin.carstore.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zalnolin.carstore.R;

/**
 * A row of five stars for a car's or a customer's level (1 to 5, 0 when unset). Tapping a star sets
 * the level to that star.
 */
public class MyRatingStar extends LinearLayout {
    private static final int MAX_STAR = 5;
    private int star = 0;

    public MyRatingStar(Context context) {
        this(context, null);
    }

    public MyRatingStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < MAX_STAR; i++) {
            ImageView ivStar = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_rating_star, this, false);
            final int level = i + 1;
            ivStar.setOnClickListener(v -> setStar(level));
            addView(ivStar);
        }
        setStar(0);
    }

    public Integer getStar() {
        return star;
    }

    /**
     * A null level shows no lit star.
     */
    public void setStar(Integer star) {
        this.star = star == null ? 0 : Math.max(0, Math.min(MAX_STAR, star));
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < this.star
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
