package app.rotation

/** The rotation of one picture page in degrees (0, 90, 180 or 270); a new page starts at 0. */
class RotationModel(val kind: Int) {
    @JvmField
    var angle: Int = 0
}
