/*
 * Declares the installment operations a presenter offers and pairs it with a view typed to that
 * presenter. The operations cover listing, searching, detail and paged loading, submission,
 * cancellation, and payment and repayment by period. They also cover status and fee queries, item
 * edits, and four actions that each take a boId and a place.
 */
package com.garlebex.qybenben.contract;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;

public interface InstallmentContract {

    interface Presenter extends BasePresenter {

        void loadInstallments();

        void searchInstallment(String query);

        void loadInstallmentDetail(int vipCardId);

        void submitInstallment(int i, String type, String token, String storeId, String selectedSearch);

        void loadInstallmentPage(int identifier,int type);

        void cancelInstallment();


        /**
         * Takes the request ids as one String rather than a list, so several ids must arrive
         * packed in a single value.
         */
        void confirmInstallment(String reqIds);

        void payInstallment(int req);

        void repayInstallment(int iId, int period);

        void queryInstallmentStatus(int req);

        void queryInstallmentFee(int iId, int periodCount);

        void deleteInstallment(int id);

        void updateInstallment(int id, int quantity);


        void approveInstallment(int boId,int  place);

        void rejectInstallment(int boId,int  place);

        void cancelInstallmentPlan(int boId,int  place);

        void closeInstallment(int boId,int  place);
    }

    interface View2 extends BaseView<Presenter> {

    }
}
