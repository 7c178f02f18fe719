package com.task.money.data.bean

/**
 * An SVGA animation to play: its asset path and how many loops (0 = forever).
 */
class SvgaInfo {
    var assetUrl: String = ""
    var loops: Int = 0
}
