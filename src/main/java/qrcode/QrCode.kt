package qrcode

import qrcode.data.AlphanumericEncoder
import qrcode.data.BitBuffer
import qrcode.data.BlockInfo
import qrcode.data.ByteEncoder
import qrcode.data.Encoder
import qrcode.data.ErrorCorrectionTables
import qrcode.data.MatrixPatterns
import qrcode.data.Module
import qrcode.data.ModuleStatus
import qrcode.data.NumericEncoder
import qrcode.data.Polynomial
import graphics.BitmapCanvas
import graphics.GraphicsFactory

/**
 * A QR Code Model 2 compliant encoder.
 * @property data the data to encode
 * @property errorCorrectionLevel the error correction level to use
 * @property dataType the encoding mode to use, if not previously defined
 * @property graphicsFactory creates the Graphics representation, see [GraphicsFactory] for more information.
 * @constructor Creates a new QrCode with the given parameters
 *
 */
class QrCode internal constructor(
    private val data: String,
    private val errorCorrectionLevel: ErrorCorrectionLevel = ErrorCorrectionLevel.M,
    private val dataType: DataType = ErrorCorrectionTables.detectDataType(data),
    private val graphicsFactory: GraphicsFactory = GraphicsFactory()
) {

    /**
     * findVersion builds its own encoder from the same DataType, so both mappings must stay
     * identical.
     */
    private val encoder: Encoder = when (dataType) {
        DataType.NUMBERS -> NumericEncoder(data)
        DataType.UPPER_ALPHA_NUM -> AlphanumericEncoder(data)
        DataType.DEFAULT -> ByteEncoder(data)
    }



    /**
     * Computes the offset for where to start drawing on a given data point and specified scale and margin
     * @param index the data point
     * @param scale the scale to use
     * @param pixelCount the number of pixels needed to represent this data
     * @return the offset to initiate the drawing
     */
    fun computeOffset(index: Int, scale: Int, pixelCount: Int): Int {
        // For example, pixelCount 21, index 3 and scale 4 give 63 + 8 = 71.
        return pixelCount * index + 2 * scale
    }

    fun computeOffsetForData(index: Int, scale: Int, rawData: Array<Array<Module>>): Int{
        // The matrix side length is the pixel count, for example 21 for version 1.
        return computeOffset(index = index, scale = scale, pixelCount = rawData.size)
    }

    /**
     * Place the data code words in the format corresponding to their block
     * @param data the stream of data to arrange
     * @param blocks the block information
     * @return an array of data and error correction code words arranged in the proper order
     */
    private fun interleaveCodewords(data: BitBuffer, blocks: Array<BlockInfo>): IntArray {
        var maxData = 0
        var maxError = 0
        var totalRawBytes = 0
        val dataWords = Array(blocks.size) { IntArray(0) }
        val errorWords = Array(blocks.size) { IntArray(0) }
        var dataReadCount = 0
        // build the subblock correction code
        blocks.forEachIndexed { index, blockInfo ->
            val blockData = blockInfo.dataCodewords()
            val blockCorrection = blockInfo.totalCodewords() - blockData
            totalRawBytes += blockInfo.totalCodewords()
            maxData = maxData.coerceAtLeast(blockData)
            maxError = maxError.coerceAtLeast(blockCorrection)
            // extract a copy of the data bytes from the stream
            val bdata = IntArray(blockData) { i ->
                val raw = data.bytes()[i + dataReadCount]
                // A negative byte such as -20 becomes 236.
                raw.toInt().and(255) // convert a byte to 0..255, as a Java int
            }
            dataWords[index] = bdata
            dataReadCount += blockData

            // compute the error control code
            val generator = ErrorCorrectionTables.generatorPolynomial(blockCorrection)
            // The shift appends generator.degree() - 1 zero terms, so the remainder yields that
            // many error codewords.
            val dividend: Polynomial = Polynomial(dataWords[index], generator.degree() - 1)
            val errorCode = dividend.mod(generator)
            val errorSize = generator.degree() - 1
            val errors = IntArray(errorSize) { i ->
                // pad the front with 0 as needed
                val offset = i + errorCode.degree() - errorSize
                if (offset >= 0) {
                    errorCode.coefficient(offset)
                } else {
                    0
                }
            }
            errorWords[index] = errors
        }

        var nextIndex = 0
        val codeWords = IntArray(totalRawBytes)
        // reassemble the blocks into sequences of codewords
        repeat(maxData) { i ->
            dataWords.forEach {
                if (i < it.size) {
                    codeWords[nextIndex] = it[i]
                    nextIndex++
                }
            }
        }
        // Error words come after all data words and are interleaved the same way.
        repeat(maxError) { i ->
            errorWords.forEach {
                if (i < it.size) {
                    codeWords[nextIndex] = it[i]
                    nextIndex++
                }
            }
        }
        return codeWords
    }

    /**
     * Builds the [BlockInfo] based the [dataType] to code words.
     * @param version the version
     * @return an array of data and error correction code words arranged in the proper order
     */
    private fun encodeData(version: Int): IntArray {
        // Grab suitable block information (dependent on version and error correction level)
        val blocks = BlockInfo.getBlocks(version, errorCorrectionLevel)

        // Encode the stream of data
        val data = BitBuffer()
        // The header is a 4-bit mode indicator followed by the character count. The width of the
        // count depends on the version.
        data.appendBits(encoder.mode().bits(), 4)
        data.appendBits(encoder.length(), encoder.countBits(version))
        encoder.encode(data)
        val totalDataCodewords = blocks.sumOf { it.dataCodewords() }
        val totalCapacity = totalDataCodewords * 8
        // Throws IllegalArgumentException when the encoded bits exceed this version's data
        // capacity.
        require(data.bitLength() <= totalCapacity) { "Code length overflow (${data.bitLength()} > $totalCapacity)" }

        // Max 4 terminator bits
        if (data.bitLength() + 4 <= totalCapacity) {
            data.appendBits(0, 4)
        }
        // Byte boundary pad
        while (data.bitLength() % 8 != 0) {
            data.appendBit(false)
        }
        // Remaining pad-bytes
        while (data.bitLength() < totalCapacity) {
            data.appendBits(0xEC, 8)
            if (data.bitLength() >= totalCapacity) {
                break
            }
            data.appendBits(0x11, 8)
        }
        // interleave the data and error correction blocks
        return interleaveCodewords(data, blocks)
    }

    /**
     * Populates the data.
     * @param version the version, by default the smallest one that fits the data
     * @param maskPattern the data mask
     * @return a 2D matrix of the data representation
     */
    internal fun buildMatrix(
        version: Int = findVersion(data, errorCorrectionLevel, dataType),
        maskPattern: MaskPattern = MaskPattern.PATTERN000
    ): Array<Array<Module>> {
        // Version 1 gives 21 and version 40 gives 177.
        val size = version * 4 + 17
        // A null cell is one that no fixed pattern or data has taken yet.
        val matrix = Array(size) { arrayOfNulls<Module>(size) }
        MatrixPatterns.addFinderPatterns(matrix)
        MatrixPatterns.addSeparators(matrix)
        MatrixPatterns.addTimingPatterns(matrix)
        MatrixPatterns.addAlignmentPatterns(version, matrix)

        // add exterior
        MatrixPatterns.addDarkModule(size, matrix)
        MatrixPatterns.addFormatInfo(errorCorrectionLevel, maskPattern, size, matrix)

        // Version information blocks exist only from version 7 upward.
        if (version >= 7) {
            MatrixPatterns.addVersionInfo(version, size, matrix)
        }



        // encode all the data into code words

        val codewords = encodeData(version)

        // place all the data in the matrix
        MatrixPatterns.placeData(codewords, maskPattern, size, matrix)
        // Any cell still null after placement becomes a light module, so the returned matrix never
        // holds null.
        return Array(size) { x -> Array(size) { y -> matrix[x][y] ?: Module(false, x, y, size) } }
    }


    /**
     * Creates a graphic representation of this QRCode
     * @param scale the size of the data point
     * @param margin the padding
     * @param rawData the raw data
     * @param qrCodeGraphics the QRCode graphic representation to render on
     * @param renderer how each module should be rendered
     * @return the graphic representation that represents the QRCode data
     */
    fun renderMatrix(
        scale: Int,
        margin: Int,
        rawData: Array<Array<Module>>,
        qrCodeGraphics: BitmapCanvas,
        renderer: (Int, Int, Module, BitmapCanvas) -> Unit
    ): BitmapCanvas {
        // When the margin is positive, the renderer first gets one light module sized with the
        // matrix side length. That module is positioned from the margin, not the scale.
        if (margin > 0) {
            val maxOffset = Module(false, 0, 0, rawData.size, ModuleStatus.default())
            val offsetX = maxOffset.x(margin)
            val offsetY = maxOffset.y(margin)
            renderer(offsetX, offsetY, maxOffset, qrCodeGraphics)

        }
        rawData.forEach {
            it.forEach {
                // Each drawn module is marked visited and is skipped afterwards, so rendering the
                // same rawData twice draws nothing the second time.
                if (!it.isVisited()) {
                    // The margin is added in pixels after scaling.
                    val x = it.x(scale = scale) + margin
                    val y = it.y(scale = scale) + margin
                    renderer(x, y, it, qrCodeGraphics)
                    it.setVisited(true)
                }
            }
        }
        return qrCodeGraphics
    }

    override fun toString(): String {
        return "QRCode(data=$data, errorCorrectionLevel=$errorCorrectionLevel, dataType=$dataType, " +
            "qrCodeData=${encoder::class.simpleName})"
    }


    companion object {
        /**
         * Finds the appropriate version for the smallest QR Code
         * @param data the data to encode
         * @param errorCorrectionLevel the error correction level to use
         * @param dataType the data type mode
         * @return a suitable QR Code version
         */
        fun findVersion(
            data: String,
            errorCorrectionLevel: ErrorCorrectionLevel,
            dataType: DataType = ErrorCorrectionTables.detectDataType(data)
        ): Int {
            var version = 1
            val encoder = when (dataType) {
                DataType.NUMBERS -> NumericEncoder(data)
                DataType.UPPER_ALPHA_NUM -> AlphanumericEncoder(data)
                DataType.DEFAULT -> ByteEncoder(data)
            }
            val messageLen = encoder.length()
            val vlimit: Int = errorCorrectionLevel.versionLimit()
            // Versions below the level's limit are tried in order, comparing the character count
            // against each capacity. The first version that fits is returned.
            while (version < vlimit) {
                if (messageLen <= ErrorCorrectionTables.dataCapacity(version, dataType, errorCorrectionLevel)) return version
                version += 1
            }
            // Falls back to 40 without checking capacity. Data that is too long is then rejected
            // by the length check in encodeData.
            return 40
        }
    }
}
