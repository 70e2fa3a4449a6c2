package com.fenlero.newscty.activity

/**
 * The bonus task screen, a plain member-area screen like the wallet.
 */
class BonusTask : WalletActivity() {
    /**
     * Shown in tv_name by WalletActivity's onCreate, in place of Wallet.
     */
    override val screenTitle = "Bonus Task"
}
