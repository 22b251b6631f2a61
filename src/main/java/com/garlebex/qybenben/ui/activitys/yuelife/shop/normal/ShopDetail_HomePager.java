/*
 * Shows one shop's detail page inside a pager. The host first sets a shop id and a presenter.
 * initData then asks the presenter for the shop's info, a recommended shop list and its fendian
 * list, and each reply comes back through handleMsg under a numeric code. Shop info is kept in
 * shopDetail and drawn by bindShopInfo, which also builds imageUrls for the banner and the image
 * grid; both open the album through openAlbum. onClick, wired through ButterKnife, relies on that
 * shared state: address, phone and album taps read shopDetail or imageUrls, while the promotion,
 * fendian and buy links need only shopId.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.normal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.ShopDetailImgBannerAdapter;
import com.garlebex.qybenben.adapter.yuelife.ShopDianNeiImageAdapter;
import com.garlebex.qybenben.adapter.yuelife.ShopFenDianAdapter;
import com.garlebex.qybenben.adapter.yuelife.ShopListAdapter;
import com.garlebex.qybenben.base.BasePager;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.domain.yuelife.ShopDetailModel;
import com.garlebex.qybenben.domain.yuelife.ShopModel;
import com.garlebex.qybenben.ui.activitys.album.AlbumActivity;
import com.garlebex.qybenben.ui.activitys.baidumap.LocationMapActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.others.ShopFenDianListActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.others.ShopPromotionListActivity;
import com.garlebex.qybenben.utils.ActivityNavigator;
import com.garlebex.qybenben.utils.AppUtils;
import com.garlebex.qybenben.utils.NetworkUtils;
import com.garlebex.qybenben.utils.PermissionHelper;
import com.garlebex.qybenben.utils.StringUtils2;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ShopDetail_HomePager extends BasePager implements OilCardContract.View2{

    private static final String TAG=ShopDetail_HomePager.class.getSimpleName();

    /**
     * Set only through setPresenter or attachPresenter; initData dereferences it, so one of those
     * must run before initData.
     */
    OilCardContract.Presenter presenter;

    @BindView(R.id.vp_shopdetail_logo)
    RollPagerView vp_ImgBanner;
    @BindView(R.id.tv_shopdetail_shopName)
    TextView tv_shopName;
    @BindView(R.id.iv_shopdetail_commentAvgStar)
    ImageView iv_commentAvgStar;
    @BindView(R.id.tv_shopdetail_evaluateNum)
    TextView tv_evaluateNum;
    @BindView(R.id.tv_shopdetail_shoucangNum)
    TextView tv_shoucangNum;

    @BindView(R.id.tv_shopdetail_address)
    TextView tv_address;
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

    @BindView(R.id.ll_shopdetail_dianneiimagesview)
    LinearLayout ll_dianneiImagesView;
    @BindView(R.id.gv_shopdetail_dianneiimagelist)
    GridView gv_dianneiimagelist;

    @BindView(R.id.ll_shopdetail_tuijian)
    LinearLayout ll_tuijian;
    @BindView(R.id.erv_shopdetail_shoplist)
    EasyRecyclerView erv_shoplist;


    /**
     * Host activity, used instead of mContext to run the permission request and to start the dial
     * intent.
     */
    private Activity activity;
    ShopDetailImgBannerAdapter bannerAdapter;
    ShopListAdapter recommendAdapter;

    /**
     * Stays 0 until setShopId runs. initData sends whatever value is here with all three requests,
     * and the promotion, fendian and buy links reuse it.
     */
    private int shopId;
    /**
     * Null until a 20009 reply carries a non-null model; the address and phone handlers check for
     * null before reading it.
     */
    private ShopDetailModel shopDetail;

    /**
     * offset, cityCode, latitude and longitude are fixed starting values that this class never
     * reassigns; they go straight into the presenter requests.
     */
    private int offset = 0;
    private String cityCode="410100";
    private Double latitude=34.770261;
    private Double longitude=113.739335;
    private int pageNum=1;
    private int pageSize=20;

    /**
     * Built by bindShopInfo with the main picture first and the gallery images after it; the
     * banner, the image grid and the album all index into this same list.
     */
    private ArrayList<String> imageUrls;

    public ShopDetail_HomePager(Context context, Activity activity) {
        super(context);
        this.activity=activity;
    }

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        // Casts and hands off to attachPresenter, so a null presenter is rejected there.
        attachPresenter((OilCardContract.Presenter) presenter);
    }

    @Override
    public View initView() {
        // Inflated without a parent. ButterKnife then fills the @BindView fields and click
        // handlers from this view, and those fields stay null until this runs.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_shopdetail_home, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();

        // The three requests are fired one after another without waiting, so replies can arrive in
        // any order; handleMsg handles each one on its own. The recommendation request passes the
        // literals 1 and 12 as its last two arguments.
        presenter.getBusinessInfo(shopId,latitude,longitude);

        presenter.getBusinessShopList(offset,shopId,cityCode,latitude,longitude,1,12);

        presenter.getShopFenDianList(shopId,"");

        // handleMsg dismisses this spinner on every reply before it looks at the code, so the
        // first reply of any kind hides it.
        showProgress();

    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void attachPresenter(OilCardContract.Presenter presenter)
    {
        // Guava's checkNotNull throws NullPointerException for null, so a missing presenter fails
        // here rather than later in initData.
        this.presenter = com.google.common.base.Preconditions.checkNotNull(presenter);
    }

    @Override
    public <V> void handleMsg(int what, V msg) {
        // Runs for every message; a code not listed below falls through the switch with no other
        // effect.
        dismisProgress();
        switch (what) {
            case 20001://推荐商家加载完毕
                final List<ShopModel> list = (List<ShopModel>) msg;

                // A null or empty list hides the whole recommendation block instead of showing an
                // empty list.
                if(list!=null&&list.size()>0)
                {
                    ll_tuijian.setVisibility(View.VISIBLE);

                    // A new adapter is created for each reply, so a repeated 20001 replaces the
                    // shown list rather than adding to it.
                    recommendAdapter=new ShopListAdapter(mContext);
                    erv_shoplist.setAdapter(recommendAdapter);
                    erv_shoplist.setLayoutManager(new LinearLayoutManager(mContext));
                    recommendAdapter.addAll(list);
                    recommendAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Opens another instance of the detail activity for the tapped shop,
                            // passing its sh_id and tr_model in the bundle.
                            ShopModel item = (ShopModel) recommendAdapter.getItem(position);
                            Bundle bundle=new Bundle();
                            bundle.putInt("sh_id",item.sh_id);
                            bundle.putInt("tr_model",item.tr_model);
                            ActivityNavigator.getInstance(mContext).startActivity(ShopDetailActiivty.class,bundle);
                        }
                    });

                }else{
                    ll_tuijian.setVisibility(View.GONE);
                }
                break;
            // Failure codes carry the error text as msg, which is cast to String and shown as a
            // toast; the related section keeps whatever it showed before.
            case 20002://推荐商家加载失败
                ToastUtils.showToast(mContext,(String) msg);
                break;
            case 20009://商家信息加载完毕
                shopDetail= (ShopDetailModel) msg;
                // With a null model, shopDetail stays null, every view keeps its layout default,
                // and the address and phone taps keep reporting missing info.
                if(shopDetail!=null)
                {
                    bindShopInfo();
                }
                break;
            case 20010://商家信息加载失败
                ToastUtils.showToast(mContext,(String) msg);
                break;
            case 20025://分店加载完毕
                List<ShopModel> tuiJianList = (List<ShopModel>) msg;
                if(tuiJianList!=null&&tuiJianList.size()>0)
                {
                    ll_fendian.setVisibility(View.VISIBLE);

                    // At most four entries go to the grid, and subList is a view over the reply
                    // list, so grid positions 0-3 map straight onto it. Example: a reply with 7
                    // entries shows the first 4, while the label below counts all 7.
                    List<ShopModel> limitFenDianList = tuiJianList;
                    if(tuiJianList.size()>4)
                    {
                        limitFenDianList=tuiJianList.subList(0,4);
                    }
                    final ShopFenDianAdapter fenDianAdapter = new ShopFenDianAdapter(mContext, limitFenDianList);
                    gv_fendianList.setAdapter(fenDianAdapter);
                    gv_fendianList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            ShopModel shopModel = (ShopModel) fenDianAdapter.getItem(position);
                            // Opens the tapped entry through UserSession.openShopDetail, which
                            // also receives tr_id, unlike the recommendation click.
                            UserSession.openShopDetail(mContext,shopModel.sh_id,shopModel.tr_id,shopModel.tr_model);
                        }
                    });
                    tv_fendianmore.setText("查看全部"+tuiJianList.size()+"家分店");

                }else{
                    ll_fendian.setVisibility(View.GONE);
                }
                break;
            case 20026://分店加载失败
                ToastUtils.showToast(mContext,(String) msg);
                break;
        }
    }

    /**
     * Needs shopDetail to be non-null and the views to be bound; handleMsg calls it only after the
     * null check. Empty address, service and express fields fall back to placeholder text through
     * defaultIfEmpty, while the name and counts are shown as given.
     */
    public void bindShopInfo()
    {
        tv_shopName.setText(shopDetail.sh_name);
        tv_evaluateNum.setText(shopDetail.sh_evaluateNum+"条评价");
        tv_shoucangNum.setText(shopDetail.sh_collectNum+"人收藏");
        // UserSession.starRatingIcon maps the average score to a drawable, which is set as the
        // background, not as the image source.
        iv_commentAvgStar.setBackgroundResource(UserSession.starRatingIcon(shopDetail.sh_scoreAvg));
        tv_address.setText(StringUtils2.defaultIfEmpty(shopDetail.sh_addr,"暂无"));

        tv_doorServiceTime.setText(StringUtils2.defaultIfEmpty(shopDetail.doorServiceTime,"暂未设置"));
        tv_expressTime.setText(StringUtils2.defaultIfEmpty(shopDetail.expressTime,"暂未设置"));

        tv_doorServiceArea.setText(StringUtils2.defaultIfEmpty(shopDetail.doorServiceArea,"暂未设置"));
        tv_expressArea.setText(StringUtils2.defaultIfEmpty(shopDetail.expressArea,"暂未设置"));
        tv_expressFee.setText(StringUtils2.defaultIfEmpty(shopDetail.shopfreight,"暂未设置"));

        // Example: sh_pic plus a 5-item sh_imageList gives 6 URLs; the banner pages through all 6,
        // and the grid below shows the first 4.
        imageUrls=new ArrayList<>();
        imageUrls.add(shopDetail.sh_pic);
        List<ShopDetailModel.Sh_ImageItemModel> sh_imageList = shopDetail.sh_imageList;
        if(sh_imageList!=null&&sh_imageList.size()>0)
        {
            for (ShopDetailModel.Sh_ImageItemModel imageItem : sh_imageList) {
                imageUrls.add(imageItem.sh_image);
            }
        }
        // A new banner adapter is built each time shop info arrives, replacing any earlier one.
        bannerAdapter=new ShopDetailImgBannerAdapter(mContext,vp_ImgBanner);
        bannerAdapter.setImages(imageUrls);
        vp_ImgBanner.setAdapter(bannerAdapter);
        vp_ImgBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openAlbum(imageUrls,position);
            }
        });

        //bind店内图片部分
        if(imageUrls.size()>0)
        {
            ll_dianneiImagesView.setVisibility(View.VISIBLE);
            ShopDianNeiImageAdapter shopDianNeiImageAdapter;
            // The grid shows a prefix of imageUrls, so a grid position is also the right index
            // into the full list given to openAlbum; the album can therefore page past the fourth
            // image.
            if(imageUrls.size()>4)
            {
                shopDianNeiImageAdapter=new ShopDianNeiImageAdapter(mContext,imageUrls.subList(0,4));
            }else{
                shopDianNeiImageAdapter=new ShopDianNeiImageAdapter(mContext,imageUrls);
            }
            gv_dianneiimagelist.setAdapter(shopDianNeiImageAdapter);
            gv_dianneiimagelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    openAlbum(imageUrls,position);
                }
            });
        }else{
            ll_dianneiImagesView.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the whole list and the start index under the keys imageList and position, so callers
     * choose the first image without trimming the list.
     */
    private void openAlbum(ArrayList<String> imageList, int position) {
        Bundle bundle=new Bundle();
        bundle.putStringArrayList("imageList",imageList);
        bundle.putInt("position",position);
        ActivityNavigator.getInstance(mContext).startActivity(AlbumActivity.class,bundle);
    }

    /**
     * The generated ViewBinding forwards taps on each of these seven ids here, and it requires
     * every id to exist in the inflated layout.
     */
    @OnClick({R.id.rl_shopdetail_promotion, R.id.rl_shopdetail_dianneiimages, R.id.tv_shopdetail_fendianmore,
            R.id.btn_shopdetail_buyNow, R.id.tv_shopdetail_address, R.id.ll_shopdetail_phone,
            R.id.rl_shopdetail_claimBusiness})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_shopdetail_promotion:
                Bundle promotion=new Bundle();
                // The promotion and fendian links need only shopId, so they work before any reply
                // has arrived.
                promotion.putInt("sh_id",shopId);
                ActivityNavigator.getInstance(mContext).startActivity(ShopPromotionListActivity.class,promotion);
                break;
            case R.id.rl_shopdetail_dianneiimages:
                openAlbum(imageUrls,0);
                break;
            case R.id.tv_shopdetail_fendianmore:
                Bundle fendian=new Bundle();
                fendian.putInt("sh_id",shopId);
                ActivityNavigator.getInstance(mContext).startActivity(ShopFenDianListActivity.class,fendian);
                break;
            case R.id.btn_shopdetail_buyNow:
                // Builds the payment page link from shopId and the stored Constants.userPhoneNO,
                // then opens it through AppUtils.openUrlPage with a title.
                String phone = Constants.userPhoneNO;
                String url = "http://shop.merchant.example/member.php?mod=pay_s1&shid="+shopId+"&phone="+phone+"&from=app";
                AppUtils.openUrlPage(mContext,url,"我要买单");

                break;
            case R.id.tv_shopdetail_address:
                // Three guards run in order: no shop info, then missing coordinates, then no
                // network; the last one returns without a toast.
                if(shopDetail==null)
                {
                    ToastUtils.showToast(mContext,"未获得商家信息");
                    return;
                }
                if(StringUtils.isEmpty(shopDetail.sh_latitude)||StringUtils.isEmpty(shopDetail.sh_longitude))
                {
                    ToastUtils.showToast(mContext,"商家经纬度信息为空");
                    return;
                }

                if(!NetworkUtils.isNetworkAvailable())
                {
                    return;
                }

                Bundle bundle=new Bundle();
                bundle.putString("targetName",shopDetail.sh_name);
                bundle.putString("targetAddress",shopDetail.sh_addr);
                // The coordinates arrive as strings and are parsed to doubles for the map
                // activity, together with the shop's name and address.
                bundle.putDouble("targetLat",Double.parseDouble(shopDetail.sh_latitude));
                bundle.putDouble("targetLon",Double.parseDouble(shopDetail.sh_longitude));
                ActivityNavigator.getInstance(mContext).startActivity(LocationMapActivity.class,bundle);

                break;
            case R.id.ll_shopdetail_phone:
                // The dial intent runs only in onGranted, after the phone permission group is
                // granted. shopDetail is checked at that moment, since it may have arrived while
                // the request was open.
                new PermissionHelper(activity, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(int requestCode) {

                        if(shopDetail==null)
                        {
                            ToastUtils.showToast(mContext,"未获得商家信息");
                        }else{

                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user.
                            activity.startActivity(new Intent(
                                    Intent.ACTION_DIAL,Uri.parse("tel:" + shopDetail.sh_phone)));
                        }

                    }

                    @Override
                    public void onDenied(int requestCode) {
                        ToastUtils.showToast(mContext,"您拒绝了电话权限，无法调用电话界面");
                    }
                }).requestPermissions(new String[][]{com.yanzhenjie.permission.Permission.PHONE});

                break;
            case R.id.rl_shopdetail_claimBusiness:
                // Opens a fixed external page with a title; it depends on neither shopId nor
                // shopDetail.
                AppUtils.openUrlPage(mContext,"http://www.merchant.example/csxft_wap/index.html","申领商家");
                break;
        }
    }

}
