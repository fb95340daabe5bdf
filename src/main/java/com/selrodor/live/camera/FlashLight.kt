/*
 * Switches a camera torch on and off; FlashLightBasic does it through the open camera's flash
 * mode.
 */
package com.selrodor.live.camera

interface FlashLight {
    fun torchOn()
    fun torchOff()
}
