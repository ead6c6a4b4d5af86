/*
 * Binds ModifyUserInformationActivity's etUpdate field from the given source view, and clears it
 * on unbind.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvovex.tonggaobao.R;

public class ModifyUserInformationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards, which makes a repeated unbind throw.
   */
  private ModifyUserInformationActivity target;

  @UiThread
  public ModifyUserInformationActivity_ViewBinding(ModifyUserInformationActivity target,
      View source) {
    this.target = target;

    // Throws if the layout lacks et_update or if that view is not an EditText. The quoted field
    // name is used in the error.
    target.etUpdate = Utils.findRequiredViewAsType(source, R.id.et_update, "field 'etUpdate'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyUserInformationActivity target = this.target;
    // A second call fails because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUpdate = null;
  }
}
