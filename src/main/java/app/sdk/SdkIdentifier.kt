package app.sdk

/** Identifier whose value is the given value prefixed with "sdk_". **/
class SdkIdentifier(value: String) : Identifier("sdk_$value") {

    companion object
}
