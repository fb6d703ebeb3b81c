package com.brisafen.common.view

import com.brisafen.common.premium.PremiumActivity

/** The subscription page VipBarView opens (BaseActivity.startFragment). */
typealias SubscriptionTab = PremiumActivity
