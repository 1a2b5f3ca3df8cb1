/*
 * Bundles eighteen values into one immutable snapshot: an active order, a list of order summaries,
 * a location, six boolean progress flags, four optional strings, two string-keyed caches of order
 * detail and route preview, driver and route status, and a string-to-string map. A changed state
 * is made with the static copy method rather than by mutation. copy takes a replacement for every
 * field plus a bit mask that names the fields to keep from the source. equals, hashCode and
 * toString cover all eighteen fields in constructor parameter order, so states built from equal
 * values compare equal and hash alike.
 */
package app.delivery2;

import hashing.HashHelper;

import app.orders2.OrderSummary;
import delivery.AssignedOrder;
import delivery.CachedRoutePreview;
import delivery.DriverStatus;
import delivery.RouteState;

import geo.GeoLocation;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryActiveServiceUiState {
    public final Map<String, AssignedOrder> detailCache;
    public final Map<String, CachedRoutePreview> routePreviewCache;
    public final Map<String, String> selectedSalesOptionsValues;
    public final List<OrderSummary> assignedOrders;
    public final DriverStatus driverStatus;
    public final RouteState routeState;
    /**
     * The six fields from currentLocation to selectedOrderId are the only reference fields the
     * constructor accepts as null. equals compares them null-safely, and hashCode counts a null
     * among them as 0.
     */
    public final GeoLocation currentLocation;
    public final ActiveOrder activeOrder; // Tu orden activa
    public final String error;
    public final String offlineBlockedReason;
    public final String previewOrderId;
    public final String selectedOrderId;
    /**
     * Each flag is compared with != in equals and folded into the hash through
     * HashHelper.combineBoolean.
     */
    public final boolean isAcceptingOrder;
    public final boolean isActiveOrderActionLoading;
    public final boolean isLoading;
    public final boolean isLoadingDetail;
    public final boolean isLoadingPreview;
    public final boolean isUpdatingStatus;


    /**
     * Only the three maps, the list, driverStatus and routeState are null-checked. The parameter
     * order sets the bit order of copy's mask and the field order of equals, hashCode and
     * toString.
     */
    public DeliveryActiveServiceUiState(ActiveOrder activeOrder, List assignedOrders, GeoLocation currentLocation, boolean isLoading, String error, String selectedOrderId, String previewOrderId, boolean isLoadingDetail, Map detailCache, boolean isAcceptingOrder, boolean isLoadingPreview, Map routePreviewCache, boolean isActiveOrderActionLoading, DriverStatus driverStatus, boolean isUpdatingStatus, String offlineBlockedReason, RouteState routeState, Map selectedSalesOptionsValues) {
        Intrinsics.checkNotNullParameter(assignedOrders, "assignedOrders");
        Intrinsics.checkNotNullParameter(detailCache, "detailCache");
        Intrinsics.checkNotNullParameter(routePreviewCache, "routePreviewCache");
        Intrinsics.checkNotNullParameter(driverStatus, "driverStatus");
        Intrinsics.checkNotNullParameter(routeState, "routeState");
        Intrinsics.checkNotNullParameter(selectedSalesOptionsValues, "selectedSalesOptionsValues");
        this.activeOrder = activeOrder;
        this.assignedOrders = assignedOrders;
        this.currentLocation = currentLocation;
        this.isLoading = isLoading;
        this.error = error;
        this.selectedOrderId = selectedOrderId;
        this.previewOrderId = previewOrderId;
        this.isLoadingDetail = isLoadingDetail;
        this.detailCache = detailCache;
        this.isAcceptingOrder = isAcceptingOrder;
        this.isLoadingPreview = isLoadingPreview;
        this.routePreviewCache = routePreviewCache;
        this.isActiveOrderActionLoading = isActiveOrderActionLoading;
        this.driverStatus = driverStatus;
        this.isUpdatingStatus = isUpdatingStatus;
        this.offlineBlockedReason = offlineBlockedReason;
        this.routeState = routeState;
        this.selectedSalesOptionsValues = selectedSalesOptionsValues;
    }

    /**
     * Each field has one mask bit in parameter order, from 1 for activeOrder up to 0x20000 for
     * selectedSalesOptionsValues. A set bit keeps the source's value and a clear bit takes the
     * argument. For example, to change only isLoading a caller passes every bit except 8, that is
     * 0x3FFFF minus 8 = 0x3FFF7. All other fields then come from source and only the isLoading
     * argument is used. With mask 0 every value comes from the arguments and source is never read.
     */
    public static DeliveryActiveServiceUiState copy(DeliveryActiveServiceUiState source, ActiveOrder activeOrder, List assignedOrders, GeoLocation currentLocation, boolean isLoading, String error, String selectedOrderId, String previewOrderId, boolean isLoadingDetail, Map detailCache, boolean isAcceptingOrder, boolean isLoadingPreview, Map routePreviewCache, boolean isActiveOrderActionLoading, DriverStatus driverStatus, boolean isUpdatingStatus, String offlineBlockedReason, RouteState routeState, Map selectedSalesOptionsValues, int mask) {
        ActiveOrder activeOrder1 = (mask & 1) != 0 ? source.activeOrder : activeOrder;
        List assignedOrders1 = (mask & 2) != 0 ? source.assignedOrders : assignedOrders;
        GeoLocation currentLocation1 = (mask & 4) != 0 ? source.currentLocation : currentLocation;
        boolean isLoading1 = (mask & 8) != 0 ? source.isLoading : isLoading;
        String error1 = (mask & 0x10) != 0 ? source.error : error;
        String selectedOrderId1 = (mask & 0x20) != 0 ? source.selectedOrderId : selectedOrderId;
        String previewOrderId1 = (mask & 0x40) != 0 ? source.previewOrderId : previewOrderId;
        boolean isLoadingDetail1 = (mask & 0x80) != 0 ? source.isLoadingDetail : isLoadingDetail;
        Map detailCache1 = (mask & 0x100) != 0 ? source.detailCache : detailCache;
        boolean isAcceptingOrder1 = (mask & 0x200) != 0 ? source.isAcceptingOrder : isAcceptingOrder;
        boolean isLoadingPreview1 = (mask & 0x400) != 0 ? source.isLoadingPreview : isLoadingPreview;
        Map routePreviewCache1 = (mask & 0x800) != 0 ? source.routePreviewCache : routePreviewCache;
        boolean isActiveOrderActionLoading1 = (mask & 0x1000) != 0 ? source.isActiveOrderActionLoading : isActiveOrderActionLoading;
        DriverStatus driverStatus1 = (mask & 0x2000) != 0 ? source.driverStatus : driverStatus;
        boolean isUpdatingStatus1 = (mask & 0x4000) != 0 ? source.isUpdatingStatus : isUpdatingStatus;
        String offlineBlockedReason1 = (mask & 0x8000) != 0 ? source.offlineBlockedReason : offlineBlockedReason;
        RouteState routeState1 = (mask & 0x10000) != 0 ? source.routeState : routeState;
        Map selectedSalesOptionsValues1 = (mask & 0x20000) != 0 ? source.selectedSalesOptionsValues : selectedSalesOptionsValues;
        // Checks run on the chosen values, not the raw arguments. A null argument whose bit is set
        // is ignored, while a null that would actually be used throws before any object is built.
        Intrinsics.checkNotNullParameter(assignedOrders1, "assignedOrders");
        Intrinsics.checkNotNullParameter(detailCache1, "detailCache");
        Intrinsics.checkNotNullParameter(routePreviewCache1, "routePreviewCache");
        Intrinsics.checkNotNullParameter(driverStatus1, "driverStatus");
        Intrinsics.checkNotNullParameter(routeState1, "routeState");
        Intrinsics.checkNotNullParameter(selectedSalesOptionsValues1, "selectedSalesOptionsValues");
        // The constructor runs the same six checks again on the chosen values.
        return new DeliveryActiveServiceUiState(activeOrder1, assignedOrders1, currentLocation1, isLoading1, error1, selectedOrderId1, previewOrderId1, isLoadingDetail1, detailCache1, isAcceptingOrder1, isLoadingPreview1, routePreviewCache1, isActiveOrderActionLoading1, driverStatus1, isUpdatingStatus1, offlineBlockedReason1, routeState1, selectedSalesOptionsValues1);
    }

    /**
     * Fields are compared in constructor order and the method returns at the first difference.
     * Intrinsics.areEqual treats two nulls as equal. The list and the maps are compared by their
     * own equals, so two different map instances with the same entries still match.
     */
    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeliveryActiveServiceUiState)) {
            return false;
        }
        DeliveryActiveServiceUiState deliveryActiveServiceUiState = (DeliveryActiveServiceUiState)object;
        ActiveOrder order = deliveryActiveServiceUiState.activeOrder;
        if(!Intrinsics.areEqual(this.activeOrder, order)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.assignedOrders, deliveryActiveServiceUiState.assignedOrders)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.currentLocation, deliveryActiveServiceUiState.currentLocation)) {
            return false;
        }
        if(this.isLoading != deliveryActiveServiceUiState.isLoading) {
            return false;
        }
        if(!Intrinsics.areEqual(this.error, deliveryActiveServiceUiState.error)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.selectedOrderId, deliveryActiveServiceUiState.selectedOrderId)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.previewOrderId, deliveryActiveServiceUiState.previewOrderId)) {
            return false;
        }
        if(this.isLoadingDetail != deliveryActiveServiceUiState.isLoadingDetail) {
            return false;
        }
        if(!Intrinsics.areEqual(this.detailCache, deliveryActiveServiceUiState.detailCache)) {
            return false;
        }
        if(this.isAcceptingOrder != deliveryActiveServiceUiState.isAcceptingOrder) {
            return false;
        }
        if(this.isLoadingPreview != deliveryActiveServiceUiState.isLoadingPreview) {
            return false;
        }
        if(!Intrinsics.areEqual(this.routePreviewCache, deliveryActiveServiceUiState.routePreviewCache)) {
            return false;
        }
        if(this.isActiveOrderActionLoading != deliveryActiveServiceUiState.isActiveOrderActionLoading) {
            return false;
        }
        // driverStatus is compared by reference, while routeState, checked further on, goes
        // through Intrinsics.areEqual.
        if(this.driverStatus != deliveryActiveServiceUiState.driverStatus) {
            return false;
        }
        if(this.isUpdatingStatus != deliveryActiveServiceUiState.isUpdatingStatus) {
            return false;
        }
        if(!Intrinsics.areEqual(this.offlineBlockedReason, deliveryActiveServiceUiState.offlineBlockedReason)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.routeState, deliveryActiveServiceUiState.routeState)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.selectedSalesOptionsValues, deliveryActiveServiceUiState.selectedSalesOptionsValues)) {
            return false;
        }
        return true;
    }

    /**
     * Each step computes (result + fieldHash) * 31, or delegates the same kind of fold to
     * HashHelper, with a null field adding 0. For example, an error of "a" (hash 97) turns a
     * running result r into (r + 97) * 31. A null activeOrder starts the result at 0.
     */
    @Override // java.lang.Object
    public int hashCode() {
        // Stays 0 when offlineBlockedReason is null, the same value the inline null checks use for
        // the other optional fields.
        int reasonHash = 0;
        ActiveOrder order = this.activeOrder;
        int result = (order == null ? 0 : order.hashCode()) * 0x1F;
        result = HashHelper.combineList(this.assignedOrders, result, 0x1F);
        GeoLocation location = this.currentLocation;
        result = (result + (location == null ? 0 : location.hashCode())) * 0x1F;
        result = HashHelper.combineBoolean(this.isLoading, result, 0x1F);
        String error = this.error;
        result = (result + (error == null ? 0 : error.hashCode())) * 0x1F;
        String selectedOrderId = this.selectedOrderId;
        result = (result + (selectedOrderId == null ? 0 : selectedOrderId.hashCode())) * 0x1F;
        String previewOrderId = this.previewOrderId;
        result = (result + (previewOrderId == null ? 0 : previewOrderId.hashCode())) * 0x1F;
        result = HashHelper.combineBoolean(this.isLoadingDetail, result, 0x1F);
        // The cache maps are hashed by content through Map.hashCode, consistent with equals
        // comparing them by content.
        result = (this.detailCache.hashCode() + result) * 0x1F;
        result = HashHelper.combineBoolean(this.isAcceptingOrder, result, 0x1F);
        result = HashHelper.combineBoolean(this.isLoadingPreview, result, 0x1F);
        result = (this.routePreviewCache.hashCode() + result) * 0x1F;
        result = HashHelper.combineBoolean(this.isActiveOrderActionLoading, result, 0x1F);
        result = (this.driverStatus.hashCode() + result) * 0x1F;
        result = HashHelper.combineBoolean(this.isUpdatingStatus, result, 0x1F);
        String offlineBlockedReason = this.offlineBlockedReason;
        if(offlineBlockedReason != null) {
            reasonHash = offlineBlockedReason.hashCode();
        }
        result = (result + reasonHash) * 0x1F;
        result = (this.routeState.hashCode() + result) * 0x1F;
        // The last field is added without the trailing multiply by 31.
        return this.selectedSalesOptionsValues.hashCode() + result;
    }

    @Override // java.lang.Object
    public String toString() {
        // Output follows constructor order. Null fields print as null, and maps and lists print
        // their full contents, so the text can be long.
        StringBuilder builder = new StringBuilder("DeliveryActiveServiceUiState(activeOrder=");
        builder.append(this.activeOrder);
        builder.append(", assignedOrders=");
        builder.append(this.assignedOrders);
        builder.append(", currentLocation=");
        builder.append(this.currentLocation);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(", selectedOrderId=");
        builder.append(this.selectedOrderId);
        builder.append(", previewOrderId=");
        builder.append(this.previewOrderId);
        builder.append(", isLoadingDetail=");
        builder.append(this.isLoadingDetail);
        builder.append(", detailCache=");
        builder.append(this.detailCache);
        builder.append(", isAcceptingOrder=");
        builder.append(this.isAcceptingOrder);
        builder.append(", isLoadingPreview=");
        builder.append(this.isLoadingPreview);
        builder.append(", routePreviewCache=");
        builder.append(this.routePreviewCache);
        builder.append(", isActiveOrderActionLoading=");
        builder.append(this.isActiveOrderActionLoading);
        builder.append(", driverStatus=");
        builder.append(this.driverStatus);
        builder.append(", isUpdatingStatus=");
        builder.append(this.isUpdatingStatus);
        builder.append(", offlineBlockedReason=");
        builder.append(this.offlineBlockedReason);
        builder.append(", routeState=");
        builder.append(this.routeState);
        builder.append(", selectedSalesOptionsValues=");
        builder.append(this.selectedSalesOptionsValues);
        builder.append(")");
        return builder.toString();
    }
}
