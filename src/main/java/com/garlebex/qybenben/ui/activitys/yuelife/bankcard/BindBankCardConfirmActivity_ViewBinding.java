/*
 * Connects BindBankCardConfirmActivity to its layout. It looks up five views by id from the source
 * view, stores them in the activity's fields, and routes clicks on both buttons to the activity's
 * onClick, which tells them apart by view id. unbind reverses this and can be called once.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class BindBankCardConfirmActivity_ViewBinding implements Unbinder
{
  private BindBankCardConfirmActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View viewGetCodeNO;

  private View viewConfirm;

  public BindBankCardConfirmActivity_ViewBinding(final BindBankCardConfirmActivity target,
    View source)
  {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tv_orderNO = Utils.findRequiredViewAsType(source, R.id.tv_bindbankcards_confirm_orderNO, "field 'tv_orderNO'", TextView.class);
    target.tv_FeeValue = Utils.findRequiredViewAsType(source, R.id.tv_bindbankcards_confirm_FeeValue, "field 'tv_FeeValue'", TextView.class);
    target.et_codeNO = Utils.findRequiredViewAsType(source, R.id.et_bindbankcards_confirm_codeNO, "field 'et_codeNO'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bindbankcards_confirm_getCodeNO, "field 'btn_getCodeNO' and method 'onClick'");
    target.btn_getCodeNO = Utils.castView(view, R.id.btn_bindbankcards_confirm_getCodeNO, "field 'btn_getCodeNO'", Button.class);
    viewGetCodeNO = view;
    // DebouncingOnClickListener drops taps that come right after another one, so a quick double
    // tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bank_bindbankcard_confirm, "field 'btn_confim' and method 'onClick'");
    target.btn_confim = Utils.castView(view, R.id.btn_bank_bindbankcard_confirm, "field 'btn_confim'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindBankCardConfirmActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_orderNO = null;
    target.tv_FeeValue = null;
    target.et_codeNO = null;
    target.btn_getCodeNO = null;
    target.btn_confim = null;

    viewGetCodeNO.setOnClickListener(null);
    viewGetCodeNO = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
