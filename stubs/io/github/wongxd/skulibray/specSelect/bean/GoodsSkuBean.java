/*
 * Replacement of skulibray (io.github.wongxd:skulibray), which no registry serves: the Gson bean of the
 * server's /app/product/getSku answer. Field names are the JSON keys: attrs[] {keyName, value[] {id, name}}
 * (the spec groups and their values) and combs[] {id, comb, price, stock, desc, specImg} (one per sku;
 * comb lists the value ids of the sku, comma-separated, e.g. "3,5").
 */
package io.github.wongxd.skulibray.specSelect.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodsSkuBean {

    private List<AttrsBean> attrs;
    private List<CombsBean> combs;

    public List<AttrsBean> getAttrs() {
        return attrs == null ? new ArrayList<>() : attrs;
    }

    public List<CombsBean> getCombs() {
        return combs == null ? new ArrayList<>() : combs;
    }

    public static class AttrsBean {

        private String keyName;
        private List<ValueBean> value;

        public String getKeyName() {
            return keyName;
        }

        public List<ValueBean> getValue() {
            return value == null ? new ArrayList<>() : value;
        }

        public static class ValueBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    public static class CombsBean {

        private String id;
        private String comb;
        private String price;
        private String stock;
        private String desc;
        private String specImg;

        public String getId() {
            return id;
        }

        public String getComb() {
            return comb;
        }

        public String getPrice() {
            return price;
        }

        public String getStock() {
            return stock;
        }

        public String getDesc() {
            return desc;
        }

        public String getSpecImg() {
            return specImg;
        }
    }
}
