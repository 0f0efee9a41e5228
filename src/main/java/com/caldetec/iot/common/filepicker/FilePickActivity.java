/*
 * Screen that hosts two file-list fragments in one container and switches between them by hiding
 * both, then adding or showing the chosen one. The selected files and the limit live in the shared
 * PickerManager singleton. Fragments report size changes through update, which refreshes the size
 * and count labels. Confirming returns the list under "multimedia_file_name" with RESULT_OK, while
 * leaving by either back path clears it. In onCreate, initView must run before intercept, because
 * the listeners are attached to the views it finds.
 */
package com.caldetec.iot.common.filepicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.gszh.zhiot.common.R;

import com.caldetec.iot.common.filepicker.util.PickerFileUtil;
import com.caldetec.iot.common.filepicker.util.PickerManager;

public class FilePickActivity extends AppCompatActivity implements View
    .OnClickListener, OnUpdateDataListener {

  private TextView mTvTitle;
  private Button mBtnCommon;
  private Button mBtnAll;
  private TextView mTvSize;
  private TextView mTvConfirm;

  private Fragment mCommonFileFragment;
  private Fragment mAllFileFragment;

  private boolean isConfirm = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_picker_file);

    initView();
    // When the extra is absent the limit becomes -1; it is stored in the singleton, where the
    // count labels read it.
    proceedExtra();
    intercept();

    mTvTitle.setText("选择文件");

    // A fresh start drops picks left in the singleton from an earlier use. After recreation the
    // fragment manager already holds the fragments, so they are looked up and rewired to this new
    // activity instead of being added a second time.
    if (savedInstanceState == null) {
      PickerManager.getInstance().files.clear();
    } else {
      for (Fragment f : getSupportFragmentManager().getFragments()) {
        if (f instanceof FileCommonFragment) {
          mCommonFileFragment = f;
          ((FileCommonFragment) f).setOnUpdateDataListener(this);
        } else if (f instanceof FileAllFragment) {
          mAllFileFragment = f;
          ((FileAllFragment) f).setOnUpdateDataListener(this);
        }
      }
    }
    // A restored screen keeps its picks, so the count is read from the list.
    mTvConfirm.setText("确定(" + PickerManager.getInstance().files.size() + "/"
        + PickerManager.getInstance().maxCount + ")");

    // Always opens on the common tab, even after recreation; because restored fragments were
    // stored above, this shows them rather than adding duplicates.
    setFragment(1);

  }

  private void initView() {
    mTvTitle = findViewById(R.id.tv_title_back);
    mBtnCommon = findViewById(R.id.btn_common);
    mBtnAll = findViewById(R.id.btn_all);
    mTvSize = findViewById(R.id.tv_size);
    mTvConfirm = findViewById(R.id.tv_confirm);
  }

  private void proceedExtra() {
    Intent intent = getIntent();
    if (intent != null) {
      PickerManager.getInstance().maxCount = intent.getIntExtra(
          "file_multi_select_max_limit", -1);
    }
  }

  private void intercept() {
    mBtnCommon.setOnClickListener(this);
    mBtnAll.setOnClickListener(this);
    mTvConfirm.setOnClickListener(this);
  }

  public void clickTitleBack(View v) {
    // Back from the title bar discards the picks unless confirm was pressed.
    if (!isConfirm) {
      PickerManager.getInstance().files.clear();
    }
    finish();
  }

  // fragmentStatus: 1 = common files, 2 = all files
  private void setFragment(int fragmentStatus) {
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    // Hiding both first leaves only the chosen fragment visible after commit; each fragment is
    // added once and only shown on later switches.
    hideFragment(ft);
    switch (fragmentStatus) {
    case 1:
      if (mCommonFileFragment == null) {
        mCommonFileFragment = FileCommonFragment.newInstance();
        ((FileCommonFragment) mCommonFileFragment).setOnUpdateDataListener(this);
        ft.add(R.id.fl_content, mCommonFileFragment);
      } else {
        ft.show(mCommonFileFragment);
      }
      mBtnCommon.setSelected(true);
      mBtnAll.setSelected(false);
      break;
    case 2:
      if (mAllFileFragment == null) {
        mAllFileFragment = FileAllFragment.newInstance();
        ((FileAllFragment) mAllFileFragment).setOnUpdateDataListener(this);
        ft.add(R.id.fl_content, mAllFileFragment);
      } else {
        ft.show(mAllFileFragment);
      }
      mBtnCommon.setSelected(false);
      mBtnAll.setSelected(true);
      break;
    default:
      break;
    }
    ft.commit();
  }

  private void hideFragment(FragmentTransaction ft) {
    if (mCommonFileFragment != null) {
      ft.hide(mCommonFileFragment);
    }
    if (mAllFileFragment != null) {
      ft.hide(mAllFileFragment);
    }

  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btn_common) {
      setFragment(1);
    } else if (id == R.id.btn_all) {
      setFragment(2);
    } else if (id == R.id.tv_confirm) {
      // Marks the picks as accepted so neither back path clears the list.
      isConfirm = true;

      Intent intent = new Intent();
      intent.putExtra("multimedia_file_name", PickerManager.getInstance().files);
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  /**
   * Running total handed to getReadableFileSize; it is a plain field, so it starts again at zero
   * when the activity is recreated.
   */
  private long currentSize;

  @Override
  public void update(long size) {
    // The reported value is added as is, so a negative size lowers the total, e.g. update(2048)
    // then update(-1024) leaves 1024.
    currentSize += size;
    String sizeResult = PickerFileUtil.getReadableFileSize(currentSize);
    mTvSize.setText(getString(R.string.already_select) + sizeResult);

    // The count is read from the shared list rather than tracked here, e.g. 3 files with limit 9
    // gives "(3/9)".
    String count = "(" + PickerManager.getInstance().files.size() + "/" +
        PickerManager.getInstance().maxCount + ")";
    mTvConfirm.setText(getString(R.string.file_select_res, count));
  }

  @Override
  public void onBackPressed() {
    // The picks are cleared after the default back handling unless confirm was pressed.
    super.onBackPressed();
    if (!isConfirm) {
      PickerManager.getInstance().files.clear();
    }
  }
}
