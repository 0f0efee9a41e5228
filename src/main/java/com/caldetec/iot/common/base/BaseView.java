/*
 * View contract for loading indicators and reporting token refresh results.
 */
package com.caldetec.iot.common.base;

import com.caldetec.iot.common.data.entity.TokenEntity;

public interface BaseView {

  void showLoading();

  void hideLoading();

  void refreshTokenSuc(TokenEntity tokenEntity);
}
