/*
 * Replacement of skulibray (io.github.wongxd:skulibray), which no registry serves: told the chosen sku,
 * the count, the dialog's type ("1" add to cart, "2" buy now, as the app passes it) and the chosen values.
 */
package io.github.wongxd.skulibray.specSelect.listener;

import io.github.wongxd.skulibray.specSelect.bean.GoodsSkuBean;
import io.github.wongxd.skulibray.specSelect.sku.ProductModel;

import java.util.List;

public interface SubmitSpecCombListener {
    void onSubmit(GoodsSkuBean.CombsBean bean, int count, String type,
                  List<ProductModel.AttributesEntity.AttributeMembersEntity> list);
}
