package stubs.device

import android.graphics.Bitmap
import android.renderscript.RenderScript
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowRenderScript
import kotlin.math.ceil
import kotlin.math.exp
import kotlin.math.floor

/**
 * Stands in for the device's RenderScript driver (native code that Robolectric does not run) for the calls the avatar
 * step makes. Robolectric's ShadowRenderScript creates the context; this keeps what the driver keeps: each type's size,
 * each allocation's pixels (an allocation made from a bitmap shares that bitmap's pixels), each script's radius and
 * input. It works out the blur (Gaussian, sigma = 0.4 r + 0.6) and the bicubic resize intrinsics in plain Java, with the
 * formulas of the driver's CPU code, and copies allocations to bitmaps. Every Robolectric run of the app (the tests and
 * the start command) gets it, with native graphics (bitmaps with real pixels): app/src/test/resources/robolectric.properties
 * names it in shadows and sets graphicsMode NATIVE.
 */
@Implements(RenderScript::class)
class RenderScriptStandIn : ShadowRenderScript() {

    private class Alloc(val width: Int, val height: Int, var pixels: IntArray, val bitmap: Bitmap? = null) {
        fun read(): IntArray = bitmap?.let { b -> IntArray(width * height).also { b.getPixels(it, 0, width, 0, 0, width, height) } } ?: pixels
        fun write(data: IntArray) {
            pixels = data
            bitmap?.setPixels(data, 0, width, 0, 0, width, height)
        }
    }

    private class Script(val kind: Int, var radius: Float = 5f, var input: Long = 0)

    private var lastId = 1L
    private val types = HashMap<Long, Pair<Int, Int>>()
    private val allocs = HashMap<Long, Alloc>()
    private val scripts = HashMap<Long, Script>()

    private fun newId() = ++lastId

    @Implementation
    override fun rsnTypeCreate(con: Long, eid: Long, x: Int, y: Int, z: Int, mips: Boolean, faces: Boolean, yuv: Int): Long =
        newId().also { types[it] = x to y }

    @Implementation
    override fun rsnAllocationCreateTyped(con: Long, type: Long, mip: Int, usage: Int, pointer: Long): Long {
        val (x, y) = types.getValue(type)
        return newId().also { allocs[it] = Alloc(x, y, IntArray(x * y)) }
    }

    @Implementation
    override fun rsnAllocationCreateBitmapBackedAllocation(con: Long, type: Long, mip: Int, bmp: Bitmap, usage: Int): Long =
        newId().also { allocs[it] = Alloc(bmp.width, bmp.height, IntArray(0), bmp) }

    @Implementation
    override fun rsnAllocationCreateFromBitmap(con: Long, type: Long, mip: Int, bmp: Bitmap, usage: Int): Long =
        newId().also { id -> allocs[id] = Alloc(bmp.width, bmp.height, IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }) }

    @Implementation
    override fun rsnScriptIntrinsicCreate(con: Long, id: Int, eid: Long): Long = newId().also { scripts[it] = Script(id) }

    @Implementation
    protected fun rsnScriptSetVarF(con: Long, id: Long, slot: Int, value: Float) {
        if (scripts.getValue(id).kind == BLUR && slot == 0) scripts.getValue(id).radius = value
    }

    @Implementation
    protected fun rsnScriptSetVarObj(con: Long, id: Long, slot: Int, obj: Long) {
        val script = scripts.getValue(id)
        if ((script.kind == BLUR && slot == 1) || (script.kind == RESIZE && slot == 0)) script.input = obj
    }

    @Implementation
    protected fun rsnScriptForEach(con: Long, id: Long, slot: Int, ains: LongArray?, aout: Long, params: ByteArray?, limits: IntArray?) {
        val script = scripts.getValue(id)
        val input = allocs.getValue(script.input)
        val output = allocs.getValue(aout)
        when (script.kind) {
            BLUR -> output.write(blur(input.read(), input.width, input.height, script.radius))
            RESIZE -> output.write(bicubic(input.read(), input.width, input.height, output.width, output.height))
            else -> throw UnsupportedOperationException("intrinsic ${script.kind} is not played here")
        }
    }

    @Implementation
    protected fun rsnAllocationCopyToBitmap(con: Long, alloc: Long, bmp: Bitmap) {
        val a = allocs.getValue(alloc)
        bmp.setPixels(a.read(), 0, a.width, 0, 0, a.width, a.height)
    }

    @Implementation
    protected fun rsnObjDestroy(con: Long, id: Long) {
        types.remove(id)
        allocs.remove(id)
        scripts.remove(id)
    }

    companion object {
        const val BLUR = 5
        const val RESIZE = 12

        private fun channel(p: Int, c: Int) = (p shr (c * 8)) and 0xff

        private fun pack(ch: FloatArray) =
            (0 until 4).fold(0) { acc, c -> acc or (ch[c].coerceIn(0f, 255f).let { (it + 0.5f).toInt() } shl (c * 8)) }

        /** Separable Gaussian blur, edges clamped (the driver's weights: sigma = 0.4 r + 0.6, over ceil(r) each side). */
        private fun blur(src: IntArray, w: Int, h: Int, radius: Float): IntArray {
            val sigma = 0.4f * radius + 0.6f
            val r = ceil(radius).toInt()
            val weights = FloatArray(2 * r + 1) { i -> exp(-((i - r) * (i - r)) / (2f * sigma * sigma)) }
            val sum = weights.sum()
            for (i in weights.indices) weights[i] /= sum
            fun pass(data: IntArray, dx: Int, dy: Int) = IntArray(w * h) { i ->
                val x = i % w
                val y = i / w
                val acc = FloatArray(4)
                for (k in -r..r) {
                    val p = data[(y + k * dy).coerceIn(0, h - 1) * w + (x + k * dx).coerceIn(0, w - 1)]
                    for (c in 0 until 4) acc[c] += weights[k + r] * channel(p, c)
                }
                pack(acc)
            }
            return pass(pass(src, 0, 1), 1, 0)
        }

        private fun cubic(p0: Float, p1: Float, p2: Float, p3: Float, x: Float) =
            p1 + 0.5f * x * (p2 - p0 + x * (2f * p0 - 5f * p1 + 4f * p2 - p3 + x * (3f * (p1 - p2) + p3 - p0)))

        /** The resize intrinsic's bicubic: pixel centres mapped back to the source, 4x4 neighbours, edges clamped. */
        private fun bicubic(src: IntArray, sw: Int, sh: Int, dw: Int, dh: Int): IntArray = IntArray(dw * dh) { i ->
            val xf = (i % dw + 0.5f) * sw / dw - 0.5f
            val yf = (i / dw + 0.5f) * sh / dh - 0.5f
            val x0 = floor(xf).toInt()
            val y0 = floor(yf).toInt()
            val out = FloatArray(4)
            for (c in 0 until 4) {
                val rows = FloatArray(4) { j ->
                    val y = (y0 - 1 + j).coerceIn(0, sh - 1)
                    val px = IntArray(4) { k -> channel(src[y * sw + (x0 - 1 + k).coerceIn(0, sw - 1)], c) }
                    cubic(px[0].toFloat(), px[1].toFloat(), px[2].toFloat(), px[3].toFloat(), xf - x0)
                }
                out[c] = cubic(rows[0], rows[1], rows[2], rows[3], yf - y0)
            }
            pack(out)
        }
    }
}
