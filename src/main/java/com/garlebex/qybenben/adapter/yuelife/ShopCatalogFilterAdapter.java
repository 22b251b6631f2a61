/*
 * Supplies the dropdown panels of a filter menu bar, one title per entry in catalogNames, and
 * turns a pick in any panel into one onFilterDone(menuIndex, id, name) call. Panel 0 is a
 * two-level list fed by the catalogs passed in, while panels 1 and 2 are single lists built from
 * fixed ShopCustomCatalogModel entries. The listener is read at click time, so it can be set after
 * the views exist; while it is null, picks are dropped.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.typeview.DoubleListView;
import com.baiiu.filter.typeview.SingleListView;
import com.baiiu.filter.view.FilterCheckedTextView;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.domain.yuelife.ShopCustomCatalogChildModel;
import com.garlebex.qybenben.domain.yuelife.ShopCustomCatalogModel;
import com.garlebex.qybenben.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCatalogFilterAdapter implements com.baiiu.filter.adapter.MenuAdapter {
	
	@SuppressWarnings("unused")
	private static final String TAG = ShopCatalogFilterAdapter.class
			.getSimpleName();

	/**
	 * Its length sets getMenuCount, yet only positions 0 to 2 get a built panel.
	 */
	private String[] catalogNames;
	private List<ShopCustomCatalogModel> catalogs;
	private final Context context;
	private com.baiiu.filter.interfaces.OnFilterDoneListener listener;
	
	
	public ShopCatalogFilterAdapter(Context context, String[] catalogNames,
			List<ShopCustomCatalogModel> catalogs) {
		this.context = context;
		this.catalogNames = catalogNames;
		this.catalogs = catalogs;
	}

	@Override
	public int getMenuCount() {
		return catalogNames.length;
	}

	@Override
	public String getMenuTitle(int position) {
		return catalogNames[position];
	}

	@Override
	public int getBottomMargin(int position) {
		// Every panel gets the same bottom margin: 140 dp converted to pixels for the screen
		// density.
		return DensityUtils.dpToPx(context, 140.0F);
	}

	@Override
	public View getView(int position, FrameLayout parentContainer) {
		// For positions 0 to 2 this child is replaced by a freshly built panel. Any other position
		// returns the existing child at that index, which is null when there is none.
		View contentView = parentContainer.getChildAt(position);
		switch (position) {
		case 0:
			contentView = createDoubleListMenu();
			break;
		case 1:
			contentView = createPriceMenu();
			break;
		case 2:
			contentView = createUserMenu();
			break;
		}
		return contentView;
	}
	
	private View createDoubleListMenu() {
		DoubleListView<ShopCustomCatalogModel, ShopCustomCatalogChildModel> selectDoubleView = new DoubleListView<ShopCustomCatalogModel, ShopCustomCatalogChildModel>(
				context)
				.leftAdapter(new com.baiiu.filter.adapter.SimpleTextAdapter<ShopCustomCatalogModel>(null, context) {

					@Override
					public String provideText(ShopCustomCatalogModel bean) {
						return bean.scc_name;
					}

					@Override
					protected void initCheckedTextView(FilterCheckedTextView view) {
						// Left rows are indented 44 dp, against 30 dp for the child rows on the
						// right, with 15 dp above and below.
						int padding = com.baiiu.filter.util.UIUtil.dp(context, 44);
						view.setPadding(padding, com.baiiu.filter.util.UIUtil.dp(context, 15),
								0, com.baiiu.filter.util.UIUtil.dp(context, 15));
					}
				})
				.rightAdapter(new com.baiiu.filter.adapter.SimpleTextAdapter<ShopCustomCatalogChildModel>(null, context) {

					@Override
					public String provideText(ShopCustomCatalogChildModel bean) {
						return bean.scc_name;
					}

					@Override
					protected void initCheckedTextView(FilterCheckedTextView view) {
						int padding = com.baiiu.filter.util.UIUtil.dp(context, 30);
						view.setPadding(padding, com.baiiu.filter.util.UIUtil.dp(context, 15),
								0, com.baiiu.filter.util.UIUtil.dp(context, 15));
						// Child rows get an explicit white background, while the left list's
						// background is set to b_c_fafafa after construction.
						view.setBackgroundResource(android.R.color.white);
					}
				})
				.onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<ShopCustomCatalogModel, ShopCustomCatalogChildModel>() {

					@Override
					public List<ShopCustomCatalogChildModel> provideRightList(ShopCustomCatalogModel parentBean, int position) {
						// A catalog without children is itself the final choice: its own id and
						// name are reported at once as menu 0, and the empty or null list is still
						// returned to the right pane.
						List<ShopCustomCatalogChildModel> children = parentBean.childList;
						if (com.baiiu.filter.util.CommonUtil.isEmpty(children)) {
							notifyFilterSelected(0, parentBean.scc_id, parentBean.scc_name);
						}
						return children;
					}
				}).onRightItemClickListener(new DoubleListView.OnRightItemClickListener<ShopCustomCatalogModel, ShopCustomCatalogChildModel>() {
					@Override
					public void onRightItemClick(ShopCustomCatalogModel parentBean, ShopCustomCatalogChildModel childBean,
							int childPosition) {
						// Picking a child reports the child's id, not the parent's, under menu
						// index 0.
						notifyFilterSelected(0, childBean.scc_id, childBean.scc_name);
					}
				});
		// catalogs must hold at least one entry, since the first is selected here and read on the
		// next line.
		selectDoubleView.setLeftList(catalogs, 0);
		if (catalogs.get(0).childList != null) {
			// The right pane is pre-filled with the first catalog's children, passing -1 rather
			// than a row index as the checked position. When that child list is null, the right
			// pane is left empty.
			selectDoubleView.setRightList(catalogs.get(0).childList, -1);
		}
		selectDoubleView.getLeftListView().setBackgroundColor(context.getResources().getColor(R.color.b_c_fafafa));
		return selectDoubleView;
	}
	
	private View createPriceMenu() {
		final SingleListView<ShopCustomCatalogModel> selectPriceView = new SingleListView<ShopCustomCatalogModel>(context)
				.adapter(new com.baiiu.filter.adapter.SimpleTextAdapter<ShopCustomCatalogModel>(null, context) {
					@Override
					public String provideText(ShopCustomCatalogModel bean) {
						return bean.scc_name;
					}

					@Override
					protected void initCheckedTextView(FilterCheckedTextView view) {
						int padding = com.baiiu.filter.util.UIUtil.dp(context, 15);
						view.setPadding(padding, padding, 0, padding);
					}
				}).onItemClick(new com.baiiu.filter.interfaces.OnFilterItemClickListener<ShopCustomCatalogModel>() {

					@Override
					public void onItemClick(ShopCustomCatalogModel bean) {
						notifyFilterSelected(1, bean.scc_id, bean.scc_name);
					}
				});
		
		
		// These ids 1 to 4 are what menu 1 reports in onFilterDone, so a receiver of the callback
		// must match these exact values.
		List<ShopCustomCatalogModel> priceCatalogs = new ArrayList<>();
		priceCatalogs.add(new ShopCustomCatalogModel(1, "热销"));
		priceCatalogs.add(new ShopCustomCatalogModel(2, "新品"));
		priceCatalogs.add(new ShopCustomCatalogModel(3, "价格"));
		priceCatalogs.add(new ShopCustomCatalogModel(4, "推荐商品"));
		selectPriceView.setList(priceCatalogs, 0);
		
		return selectPriceView;
	}
	
	private View createUserMenu() {
		final SingleListView<ShopCustomCatalogModel> selectUserView = new SingleListView<ShopCustomCatalogModel>(context)
				.adapter(new com.baiiu.filter.adapter.SimpleTextAdapter<ShopCustomCatalogModel>(null, context) {
					@Override
					public String provideText(ShopCustomCatalogModel bean) {
						return bean.scc_name;
					}

					@Override
					protected void initCheckedTextView(FilterCheckedTextView view) {
						int padding = com.baiiu.filter.util.UIUtil.dp(context, 15);
						view.setPadding(padding, padding, 0, padding);
					}
				}).onItemClick(new com.baiiu.filter.interfaces.OnFilterItemClickListener<ShopCustomCatalogModel>() {

					@Override
					public void onItemClick(ShopCustomCatalogModel bean) {
						notifyFilterSelected(2, bean.scc_id, bean.scc_name);
					}
				});
		
		// Menu 2 reports ids 1 to 3, which overlap menu 1's ids, so only the menu index in the
		// callback tells the two apart.
		List<ShopCustomCatalogModel> userCatalogs = new ArrayList<>();
		userCatalogs.add(new ShopCustomCatalogModel(1, "金V"));
		userCatalogs.add(new ShopCustomCatalogModel(2, "银V"));
		userCatalogs.add(new ShopCustomCatalogModel(3, "所有用户"));
		selectUserView.setList(userCatalogs, 0);
		return selectUserView;
	}

	/**
	 * 设置筛选结果监听
	 */
	public void setOnFilterListener(com.baiiu.filter.interfaces.OnFilterDoneListener listener) {
		this.listener = listener;
	}

	/**
	 * 通知筛选结果
	 */
	private void notifyFilterSelected(int position, int id, String text) {
		if (listener != null) {
			listener.onFilterDone(position, id, text);
		}
	}
	
}
