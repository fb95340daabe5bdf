/*
 * Home block of type Welcome carrying a mutable username.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

class WelcomeBlock(index: Int, var username: String) : HomeBlock(index, HomeBlockType.Welcome)
