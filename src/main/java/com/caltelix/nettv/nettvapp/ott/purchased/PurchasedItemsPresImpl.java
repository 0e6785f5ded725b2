package com.caltelix.nettv.nettvapp.ott.purchased;

import com.caltelix.nettv.nettvapp.ott.entity.purchaseditems.PurchasedItems;

/**
 * The Class PurchasedItemsPresImpl.
 */
public class PurchasedItemsPresImpl implements PurchasedItemsApiInterface.PurchasedItemsListener,
		PurchasedItemsApiInterface.PurchasedItemsPresenter {

	/** The purchased items interactor. */
	PurchasedItemsApiInterface.PurchasedItemsInteractor purchasedItemsInteractor;
	
	/** The purchased items view. */
	PurchasedItemsApiInterface.PurchasedItemsView purchasedItemsView;

	/**
	 * Instantiates a new purchased items pres impl.
	 *
	 * @param purchasedItemsView the purchased items view
	 */
	public PurchasedItemsPresImpl(PurchasedItemsApiInterface.PurchasedItemsView purchasedItemsView) {
		// The presenter is the model's listener, so results flow from model to presenter to view.
		// Each presenter creates its own model.
		this.purchasedItemsView = purchasedItemsView;
		purchasedItemsInteractor = new PurchasedItemsModel(this);
	}

	/**
	 * Gets the purchased items.
	 *
	 * @param AUTHORIZATION the authorization header value
	 */
	@Override
	public void getPurchasedItems(String AUTHORIZATION) {
		// The header value is passed through unchanged.
		purchasedItemsInteractor.getPurchasedItems(AUTHORIZATION);
	}
	
	/**
	 * On finished getting purchased items.
	 *
	 * @param purchasedItems the purchased items
	 */
	@Override
	public void onFinishedGettingPurchasedItems(PurchasedItems purchasedItems) {
		// Called on the main thread, because the model observes results there.
		purchasedItemsView.onFinishedGettingPurchasedItems(purchasedItems);
	}

	/**
	 * On error getting purchased items.
	 *
	 * @param msg the msg
	 */
	@Override
	public void onErrorGettingPurchasedItems(String msg) {
		purchasedItemsView.onErrorGettingPurchasedItems(msg);

	}

}
