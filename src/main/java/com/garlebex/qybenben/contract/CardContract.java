/*
 * Declares card operations (listing, detail, binding with a validation code, unbinding and
 * deleting) for a presenter, paired with a view typed to that presenter.
 */
package com.garlebex.qybenben.contract;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;

public interface CardContract {

    interface Presenter extends BasePresenter {

        void loadCards();

        void loadCardDetail(String cardNo);

        void bindCard(String idcard, String name, String phone, String validateCode);

        void unbindCard();

    void deleteCard(String phoneNO);
    }

    interface View2 extends BaseView<Presenter> {

    }
}
