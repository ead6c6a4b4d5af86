/*
 * Stores a supplied RxPermissions instance into an UpdateInterviewActivity's rxPermissions field
 * from outside the activity.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.my;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class UpdateInterviewPermissions {

  public static void setRxPermissions(UpdateInterviewActivity target, RxPermissions rxPermissions) {

    target.rxPermissions = rxPermissions;
  }
}
