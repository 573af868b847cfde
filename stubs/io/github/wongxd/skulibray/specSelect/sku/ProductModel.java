/*
 * Replacement of skulibray (io.github.wongxd:skulibray), which no registry serves: the spec model the app
 * hands to SpecSelectFragment: spec groups (AttributesEntity) and spec values (AttributeMembersEntity,
 * each with its group's id, its own value id as in GoodsSkuBean, and its name).
 */
package io.github.wongxd.skulibray.specSelect.sku;

public class ProductModel {

    public static class AttributesEntity {

        private int id;
        private String name;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class AttributeMembersEntity {

            private final int attributeGroupId;
            private final String attributeMemberId;
            private final String name;

            public AttributeMembersEntity(int attributeGroupId, String attributeMemberId, String name) {
                this.attributeGroupId = attributeGroupId;
                this.attributeMemberId = attributeMemberId;
                this.name = name;
            }

            public String getAttributeMemberId() {
                return attributeMemberId;
            }

            public String getName() {
                return name;
            }
        }
    }
}
