/*
 * Builds the home tab of a shop detail screen. initView inflates and binds the layout, and
 * initData asks the presenter for the shop's business info and a shop list. handleMsg receives
 * each result as an integer code with a typed payload. Shop info fills the service and delivery
 * texts and gathers picture URLs for the album. List payloads fill either the recommended shops or
 * the first four branches, and each section is hidden when its list is empty. setPresenter and
 * setShopId must be called before initData, which uses both.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.food;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.ShopFenDianAdapter;
import com.garlebex.qybenben.adapter.yuelife.ShopListAdapter;
import com.garlebex.qybenben.base.BasePager;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.domain.yuelife.ShopDetailModel;
import com.garlebex.qybenben.domain.yuelife.ShopModel;
import com.garlebex.qybenben.ui.activitys.album.AlbumActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.normal.ShopDetailActiivty;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.others.ShopFenDianListActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.others.ShopPromotionListActivity;
import com.garlebex.qybenben.utils.ActivityNavigator;
import com.garlebex.qybenben.utils.AppUtils;
import com.garlebex.qybenben.utils.StringUtils2;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ShopFoodDetail_HomePager extends BasePager implements OilCardContract.View2 {
    private static final String CLASS_NAME = ShopFoodDetail_HomePager.class.getSimpleName();
    /**
     * The adapter is replaced on every recommended-list message. The item listener reads this
     * field, so it always uses the current adapter.
     */
    ShopListAdapter recommendAdapter;
    OilCardContract.Presenter presenter;


    /**
     * shopId is 0 until setShopId runs. It is sent with both requests in initData and put into the
     * bundles for the promotion and branch screens. Nothing shown changes shopType from 0.
     */
    private int shopId;
    private int shopType = 0;

    private ShopDetailModel shopDetail;

    @BindView(R.id.ll_shopdetail_fendian)
    LinearLayout ll_fendian;
    @BindView(R.id.gv_shopdetail_fendianList)
    GridView gv_fendianList;
    @BindView(R.id.rl_shopdetail_fendianmore)
    RelativeLayout rl_fendianmore;
    @BindView(R.id.tv_shopdetail_fendianmore)
    TextView tv_fendianmore;

    @BindView(R.id.rl_shopdetail_claimBusiness)
    RelativeLayout rl_claimBusiness;

    @BindView(R.id.tv_doorserviceandexpress_doorServiceTime)
    TextView tv_doorServiceTime;
    @BindView(R.id.tv_doorserviceandexpress_doorServiceArea)
    TextView tv_doorServiceArea;
    @BindView(R.id.tv_doorserviceandexpress_expressTime)
    TextView tv_expressTime;
    @BindView(R.id.tv_doorserviceandexpress_expressArea)
    TextView tv_expressArea;
    @BindView(R.id.tv_doorserviceandexpress_expressFee)
    TextView tv_expressFee;

    @BindView(R.id.rl_shopdetail_promotion)
    RelativeLayout rl_promotion;

    @BindView(R.id.rl_shopdetail_fendian)
    RelativeLayout rl_fendian;

    @BindView(R.id.ll_shopdetail_dianneiimagesview)
    LinearLayout ll_dianneiImagesView;
    @BindView(R.id.gv_shopdetail_dianneiimagelist)
    GridView gv_dianneiimagelist;


    @BindView(R.id.ll_shopdetail_tuijian)
    LinearLayout ll_tuijian;
    @BindView(R.id.erv_shopdetail_shoplist)
    EasyRecyclerView erv_shoplist;

    /**
     * These fixed location defaults are sent with both requests. No code shown updates them, so
     * every request uses these same values.
     */
    private String cityCode = "410100";
    private Double latitude = 34.770261;
    private Double longitude = 113.739335;

    private int pageNum = 1;
    private int pageSize = 20;

    /**
     * This list is built only in bindShopDetail, so it stays null until a shop detail message has
     * been handled. The in-shop images click passes it to the album as it stands.
     */
    private ArrayList<String> imageUrls;

    private Activity activity;

    @Override
    public void setPresenter(OilCardContract.Presenter p) {
        attachPresenter((OilCardContract.Presenter) p);
    }

    public ShopFoodDetail_HomePager(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View initView() {
        // The layout is inflated with no parent, so layout_ attributes on its root view are not
        // applied. Binding runs right after, so the @BindView fields are set before any result
        // reaches handleMsg.
        View view = LayoutInflater.from(mContext).inflate(R.layout.yuelife_shopfooddetail_home, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Both requests go out before the progress indicator is shown, and their results arrive
        // through handleMsg. The shop list request asks for page 1 with 12 items.
        presenter.getBusinessInfo(shopId, latitude, longitude);
        presenter.getBusinessShopList(shopType, shopId, cityCode, latitude, longitude, 1, 12);
        showProgress();
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    /**
     * The presenter goes through Preconditions.checkNotNull before it is stored, and setPresenter forwards here after
     * casting.
     */
    public void attachPresenter(OilCardContract.Presenter presenter) {
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public <V> void handleMsg(int what, V msg) {
        // The indicator is hidden on the first message of any code, including error codes. It may
        // therefore disappear while the other request is still outstanding.
        dismisProgress();
        switch (what) {
            // For a ShopModel list, a null or empty list hides the section. Otherwise a new
            // adapter and layout manager are set each time and the whole list is added.
            case 20001:
                //推荐店铺列表
                List<ShopModel> recommendList = (List<ShopModel>) msg;

                if (recommendList != null && recommendList.size() > 0) {
                    ll_tuijian.setVisibility(View.VISIBLE);
                    recommendAdapter = new ShopListAdapter(mContext);
                    erv_shoplist.setAdapter(recommendAdapter);
                    erv_shoplist.setLayoutManager(new LinearLayoutManager(mContext));
                    recommendAdapter.addAll(recommendList);
                    recommendAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The tapped item's sh_id and tr_model go into the bundle for the
                            // normal shop detail screen.
                            ShopModel shopModel = (ShopModel) recommendAdapter.getItem(position);
                            Bundle bundle = new Bundle();
                            bundle.putInt("sh_id", shopModel.sh_id);
                            bundle.putInt("tr_model", shopModel.tr_model);
                            ActivityNavigator.getInstance(mContext).startActivity(ShopDetailActiivty.class, bundle);
                        }
                    });
                } else {
                    ll_tuijian.setVisibility(View.GONE);
                }

                break;
            // Codes 20002, 20010 and 20026 carry a String that is shown as a toast. Any other
            // payload type there throws ClassCastException.
            case 20002:
                ToastUtils.showToast(mContext, (String) msg);
                break;
            case 20009:
                //店铺详情
                shopDetail = (ShopDetailModel) msg;
                // A null detail leaves the earlier texts and picture list as they were.
                if (null != shopDetail) {
                    bindShopDetail();
                }
                break;
            case 20010:
                ToastUtils.showToast(mContext, (String) msg);
                break;
            case 20025:
                //分店列表
                List<ShopModel> fenDianModels = (List<ShopModel>) msg;
                if (null != fenDianModels && fenDianModels.size() > 0) {
                    ll_fendian.setVisibility(View.VISIBLE);
                    //截取前4家绑定
                    List<ShopModel> tempFenDianModels = fenDianModels.size() > 4 ? fenDianModels.subList(0, 4) : fenDianModels;
                    final ShopFenDianAdapter fenDianAdapter = new ShopFenDianAdapter(mContext, tempFenDianModels);
                    gv_fendianList.setAdapter(fenDianAdapter);
                    gv_fendianList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            ShopModel shopModel = (ShopModel) fenDianAdapter.getItem(position);
                            // Branch taps go through UserSession.openShopDetail and also pass
                            // tr_id, unlike recommended items, which build their own bundle.
                            UserSession.openShopDetail(mContext, shopModel.sh_id, shopModel.tr_id, shopModel.tr_model);
                        }
                    });
                    tv_fendianmore.setText("查看全部" + fenDianModels.size() + "家分店");
                } else {
                    ll_fendian.setVisibility(View.GONE);
                }
                break;
            case 20026:
                ToastUtils.showToast(mContext, (String) msg);
                break;
            default:
                break;
        }
    }

    public void bindShopDetail() {
        // Each text is passed through StringUtils2.defaultIfEmpty with the same placeholder text.
        tv_doorServiceTime.setText(StringUtils2.defaultIfEmpty(shopDetail.doorServiceTime, "暂未设置"));
        tv_expressTime.setText(StringUtils2.defaultIfEmpty(shopDetail.expressTime, "暂未设置"));
        tv_doorServiceArea.setText(StringUtils2.defaultIfEmpty(shopDetail.doorServiceArea, "暂未设置"));
        tv_expressArea.setText(StringUtils2.defaultIfEmpty(shopDetail.expressArea, "暂未设置"));
        tv_expressFee.setText(StringUtils2.defaultIfEmpty(shopDetail.shopfreight, "暂未设置"));
        // A fresh list is built on each call: sh_pic goes first, then each gallery image in order,
        // so album position 0 opens sh_pic. For example, sh_pic plus 3 gallery images gives 4
        // URLs. sh_pic is added even when it is null.
        imageUrls = new ArrayList<>();
        imageUrls.add(shopDetail.sh_pic);
        List<ShopDetailModel.Sh_ImageItemModel> sh_imageList = shopDetail.sh_imageList;
        if (null != sh_imageList && sh_imageList.size() > 0) {
            for (ShopDetailModel.Sh_ImageItemModel imageModel : sh_imageList) {
                imageUrls.add(imageModel.sh_image);
            }
        }
    }

    /**
     * The URL list and the starting index go to AlbumActivity under the keys imageList and
     * position.
     */
    private void openAlbum(ArrayList<String> images, int showPosition) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageList", images);
        bundle.putInt("position", showPosition);
        ActivityNavigator.getInstance(mContext).startActivity(AlbumActivity.class, bundle);
    }

    /**
     * Clicks arrive here through the binding's listeners for the four listed ids, and each case
     * handles one of them.
     */
    @OnClick({R.id.rl_shopdetail_promotion, R.id.rl_shopdetail_fendian, R.id.rl_shopdetail_dianneiimages, R.id.rl_shopdetail_claimBusiness})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_shopdetail_promotion:
            {
                // The promotion and branch screens both receive only the shop id, under sh_id.
                Bundle bundle = new Bundle();
                bundle.putInt("sh_id", shopId);
                ActivityNavigator.getInstance(mContext).startActivity(ShopPromotionListActivity.class, bundle);
                break;
            }
            case R.id.rl_shopdetail_fendian:
            {
                Bundle bundle = new Bundle();
                bundle.putInt("sh_id", shopId);
                ActivityNavigator.getInstance(mContext).startActivity(ShopFenDianListActivity.class, bundle);
                break;
            }
            case R.id.rl_shopdetail_dianneiimages:
            {
                openAlbum(imageUrls, 0);
                break;
            }
            case R.id.rl_shopdetail_claimBusiness:

                // This opens a fixed web page with a title and does not depend on the current
                // shop.
                AppUtils.openUrlPage(mContext, "http://www.merchant-portal.example/csxft_wap/index.html", "申领商家");
                break;
            default:
                break;
        }
    }
}
