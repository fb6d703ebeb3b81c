package rotation

typealias RotationModel = app.rotation.RotationModel
