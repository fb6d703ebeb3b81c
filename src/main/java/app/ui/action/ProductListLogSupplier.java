/*
 * Builds a log line on demand that reports the size of a product list and a failure flag. Both
 * kinds produce the same text.
 */
package app.ui.action;

import java.util.List;

import functions.Function0;

public final class ProductListLogSupplier implements Function0 {

    public final int kind;
    public final List items;
    public final boolean failed;

    public ProductListLogSupplier(List items, boolean failed, int kind) {
        this.kind = kind;
        this.items = items;
        this.failed = failed;
    }

    @Override
    public final Object invoke() {
        boolean failed = this.failed;
        Integer integer = null;
        List list = items;
        switch (kind){
            case 0:
                // A null list prints "null" for the size instead of throwing. For example, 3 items
                // with failed true gives "...productDetailList.size: 3, isFailed: true".
                return "BillingTT:: setBillingProductList: productDetailList.size: " +
                        (list != null ? Integer.valueOf(list.size()) : integer) +
                        ", isFailed: " + failed;
            default:
                return "BillingTT:: setBillingProductList: productDetailList.size: " +
                        (list != null ? Integer.valueOf(list.size()) : integer) +
                        ", isFailed: " + failed;
        }
    }
}
