/*
 * Stand-in for the media generators behind the backend (image, video, music and Aura's voice):
 * a plain stand-in that draws and synthesises small files from the prompt with the JDK alone.
 * Images are PNGs whose colours and bands follow the prompt's words; "videos" are animated GIFs
 * (a real container the JDK can write; a video codec it has not); audio is 16-bit mono WAV whose
 * notes follow the prompt's letters. Used by StandInServer.
 */
package com.dordalio.stubs

import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.imageio.IIOImage
import javax.imageio.ImageIO
import javax.imageio.ImageTypeSpecifier
import javax.imageio.metadata.IIOMetadataNode
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin

object StandInMedia {
    init { System.setProperty("java.awt.headless", "true") }

    /** A PNG of [width]×[height] drawn from the prompt (and seed); a decodable reference image is set in the middle. */
    fun png(prompt: String, seed: Long, width: Int, height: Int, reference: ByteArray? = null): ByteArray {
        val img = draw(prompt, seed, width, height, 0)
        reference?.let { runCatching { ImageIO.read(ByteArrayInputStream(it)) }.getOrNull() }?.let { ref ->
            val g = img.createGraphics()
            g.drawImage(ref, width / 4, height / 4, width / 2, height / 2, null)
            g.dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /** An endlessly looping animated GIF, [frames] frames of half a second, its bands moving frame by frame. */
    fun gif(prompt: String, frames: Int, width: Int, height: Int): ByteArray {
        val out = ByteArrayOutputStream()
        val writer = ImageIO.getImageWritersByFormatName("gif").next()
        ImageIO.createImageOutputStream(out).use { stream ->
            writer.output = stream
            writer.prepareWriteSequence(null)
            for (i in 0 until frames) {
                val img = draw(prompt, 0, width, height, i)
                val meta = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(img), null)
                val format = meta.nativeMetadataFormatName
                val root = meta.getAsTree(format) as IIOMetadataNode
                child(root, "GraphicControlExtension").apply {
                    setAttribute("disposalMethod", "none"); setAttribute("userInputFlag", "FALSE")
                    setAttribute("transparentColorFlag", "FALSE"); setAttribute("delayTime", "50")
                    setAttribute("transparentColorIndex", "0")
                }
                if (i == 0) child(root, "ApplicationExtensions").appendChild(IIOMetadataNode("ApplicationExtension").apply {
                    setAttribute("applicationID", "NETSCAPE"); setAttribute("authenticationCode", "2.0")
                    userObject = byteArrayOf(1, 0, 0)
                })
                meta.setFromTree(format, root)
                writer.writeToSequence(IIOImage(img, null, meta), null)
            }
            writer.endWriteSequence()
        }
        writer.dispose()
        return out.toByteArray()
    }

    /** A WAV of [seconds] at 8 kHz: one note per letter of [text], [bpm] notes a minute; [vocal] adds vibrato. */
    fun wav(text: String, seconds: Double, bpm: Int = 120, vocal: Boolean = false): ByteArray {
        val rate = 8000
        val samples = (seconds * rate).toInt().coerceAtLeast(1)
        val notes = text.filter { it.isLetterOrDigit() }.ifEmpty { "a" }
        val noteLength = (rate * 60.0 / bpm).toInt().coerceAtLeast(1)
        val pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (n in 0 until samples) {
            val note = notes[(n / noteLength) % notes.length]
            val freq = 220.0 * 2.0.pow((note.lowercaseChar().code % 24) / 12.0)
            val t = n.toDouble() / rate
            val wobble = if (vocal) 1 + 0.01 * sin(2 * PI * 5 * t) else 1.0
            val within = (n % noteLength).toDouble() / noteLength
            val envelope = minOf(1.0, within * 20, (1 - within) * 20)
            pcm.putShort((sin(2 * PI * freq * wobble * t) * envelope * 9000).toInt().toShort())
        }
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2)
            .putShort(2).putShort(16)
        header.put("data".toByteArray()).putInt(samples * 2)
        return header.array() + pcm.array()
    }

    /** Width and height of an image the JDK can decode, else null. */
    fun imageSize(bytes: ByteArray): Pair<Int, Int>? =
        runCatching { ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull()?.let { it.width to it.height }

    /** Length in seconds of a PCM WAV, else null. */
    fun wavSeconds(bytes: ByteArray): Double? {
        if (bytes.size < 44 || String(bytes, 0, 4) != "RIFF" || String(bytes, 8, 4) != "WAVE") return null
        val b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        val byteRate = b.getInt(28).takeIf { it > 0 } ?: return null
        return (bytes.size - 44).toDouble() / byteRate
    }

    /** Background hue from the whole prompt, one band per word in that word's hue, a disc in the opposite hue. */
    private fun draw(prompt: String, seed: Long, width: Int, height: Int, shift: Int): BufferedImage {
        val img = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        val hue = hueOf(prompt + seed)
        g.color = Color.getHSBColor(hue, 0.55f, 0.9f)
        g.fillRect(0, 0, width, height)
        val words = prompt.split(Regex("\\s+")).filter { it.isNotBlank() }.ifEmpty { listOf(prompt) }
        val band = (height / (words.size * 2 + 1)).coerceAtLeast(1)
        words.forEachIndexed { i, word ->
            g.color = Color.getHSBColor(hueOf(word), 0.7f, 0.75f)
            g.fillRect(0, ((i * 2 + 1) * band + shift * 4) % height, width, band)
        }
        g.color = Color.getHSBColor((hue + 0.5f) % 1f, 0.8f, 0.95f)
        val d = minOf(width, height) / 2
        g.fillOval((width - d) / 2 + shift * 3 % (width / 4 + 1), (height - d) / 2, d, d)
        g.dispose()
        return img
    }

    private fun hueOf(s: String): Float = (s.hashCode() and 0xFFFF) / 65535f

    private fun child(parent: IIOMetadataNode, name: String): IIOMetadataNode {
        for (i in 0 until parent.length) (parent.item(i) as? IIOMetadataNode)?.takeIf { it.nodeName == name }?.let { return it }
        return IIOMetadataNode(name).also { parent.appendChild(it) }
    }
}
