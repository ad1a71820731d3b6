/*
 * Purchase screen that lists products; a tap opens ProductDetailActivity with the chosen product's
 * name and risk code as extras. setupProducts builds a one-item list, binds it through
 * ProductAdapter and makes the activity the item listener.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.adapters.ProductAdapter;
import com.lorravex.anxinb.models.Product;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

import java.util.ArrayList;
import java.util.List;

@TypeBinding(layout = R.layout.activity_tb_quick)
public class ToubQucklyActivity extends MyActivity implements AdapterView.OnItemClickListener {

	@FieldBinding(id = R.id.titleView, label = "标题")
	private TextView titleView;

	@FieldBinding(id = R.id.go_back, label = "返回")
	private TextView goBackView;

	@FieldBinding(id = R.id.list_products, label = "产品列表")
	private ListView productListView;

	private ProductAdapter productAdapter;

	/**
	 * Shared by the adapter and onItemClick: positions reported by the ListView index into this
	 * list, so both must see the same contents.
	 */
	private List<Product> products = new ArrayList<Product>();

	private void setupProducts() {
		productListView.setOnItemClickListener(ToubQucklyActivity.this);
		// The single product whose name and risk code onItemClick forwards.
		Product product = new Product("产品详情", R.drawable.ic_launcher, "", "010003");
		products.add(product);

		productAdapter = new ProductAdapter(this);

		productAdapter.setItems(products);
		productListView.setAdapter(productAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("投保");
		goBackView.setOnClickListener(new ToubQuicklyFinishListener(this));
		setupProducts();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ProductDetailActivity.class);
		// With one product the only possible position is 0, so the extras always carry that
		// product's values.
		intent.putExtra("RISK_NAME", products.get(position).getName());
		intent.putExtra("RISK_CODE", products.get(position).getRiskCode());
		ActivityUtils.startActivity(this, intent);
	}
}
