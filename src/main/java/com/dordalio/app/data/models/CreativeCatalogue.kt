/*
 * Holds a fixed, in-memory catalogue of generative models for three creative modes (image, video
 * and audio), together with the option lists each mode offers. Every model entry is built once in
 * the `all` list and tagged with one of three category strings. The lookup functions `byCategory`,
 * `count`, `find` and `defaultFor` all scan that one list and match on the tag, so they work only
 * when entries and callers spell the tag exactly as the constants do. The same id can appear in
 * more than one category (each mode's block opens with an "auto" entry), so an id and a category
 * together identify a model, and list order decides which entry `defaultFor` returns. Everything
 * is declared with `val` or `const val` and built with `listOf`, so all queries read the same
 * read-only data and nothing changes after the object is initialised.
 */
package com.dordalio.app.data.models

/**
 * Single source of truth for all AI models across the three creative modes.
 */
object CreativeCatalogue {

    /**
     * Category tag for image entries. The 38 entries tagged with it run from the first "auto"
     * entry through "any-dark", so `count(IMAGE)` is 38. Lookups compare this string with `==`,
     * which is case-sensitive. A caller that passes "Image" or "IMAGE" instead of this constant
     * matches nothing: `byCategory` returns an empty list, `count` returns 0 and `find` returns
     * null. Because it is a `const val`, the value is fixed at compile time and is safe to use in
     * `when` branches.
     */
    const val IMAGE = "image"
    /**
     * Category tag for video entries. There are 18 of them, from the second "auto" entry ("Auto
     * Adaptive Video") through "sora-turbo". Some video ids look like image ids but are distinct
     * strings, such as "grok-imagine" here and "grok-imagine-image" under IMAGE. Passing the wrong
     * one with this tag makes `find` return null rather than the image model.
     */
    const val VIDEO = "video"
    /**
     * Category tag for audio entries. There are 16 of them, from the third "auto" entry through
     * "ambient-synth". The block's header says music, but the tag also covers speech and
     * sound-effect entries such as "kling-tts", "journey-voice" and "elevenlabs-sfx". Any filter
     * on this tag therefore returns voice and effects engines alongside song generators.
     */
    const val AUDIO = "audio"

    // ══════════════════════════════════════════════════════════════
    // Master model list
    // ══════════════════════════════════════════════════════════════
    val all: List<CreativeModelSpec> = listOf(
        // ══ IMAGE MODELS ═══════════════════════════════════════════
        // Auto / Smart Routing
        CreativeModelSpec("auto", "Auto Adaptive (Smart)", "DordaLio Smart Router", "", "SMART SELECT", "Intelligently routes to optimal diffusion model based on prompt style and references.", IMAGE, "~2s-4s Adaptive", listOf("Adaptive", "Auto", "Multi-Engine")),

        // BFL FLUX Core Family
        CreativeModelSpec("flux", "FLUX 1 Dev SOTA", "Black Forest Labs", "flux", "SOTA 12B", "12-billion parameter flow-matching transformer for extreme photorealism and anatomy.", IMAGE, "~3.2s SOTA", listOf("Photorealism", "12B", "SOTA")),
        CreativeModelSpec("flux-2-max", "FLUX 2 Max (4K Ultra-HD)", "Black Forest Labs", "flux", "4K FLAGSHIP", "Premier 4K ultra-high definition diffusion model with uncompromising micro-textures and film grain.", IMAGE, "~3.5s 4K", listOf("4K UHD", "Black Forest", "Micro Texture")),
        CreativeModelSpec("flux-2-pro", "FLUX 2 Pro", "Black Forest Labs", "flux", "PRO PRODUCTION", "Enterprise production-grade flow transformer tuned for commercial assets, concept art, and advertising.", IMAGE, "~3.0s Pro", listOf("Production", "Enterprise", "Commercial")),
        CreativeModelSpec("flux-ultra", "FLUX 1.1 Pro Ultra", "Black Forest Labs", "flux", "RAW PHOTOREAL", "Top-of-the-line raw photorealism engine delivering medium format DSLR camera aesthetic.", IMAGE, "~4.0s Ultra", listOf("Medium Format", "DSLR", "Raw Photoreal")),
        CreativeModelSpec("flux-klein", "FLUX 2 Klein 4B", "Black Forest Labs", "flux", "ULTRA FAST", "NVIDIA NIM accelerated 4B foundation diffusion model for rapid, sub-2s creative ideation.", IMAGE, "~1.8s Fast", listOf("Sub-2s", "Fast Drafting", "NVIDIA")),
        CreativeModelSpec("flux-kontext-dev", "FLUX Kontext Dev", "Black Forest Labs", "flux", "CONTEXT GUIDED", "Instruction-based reference synthesis and context-guided image composition with multimodal input.", IMAGE, "~4.5s SOTA", listOf("Reference Fusion", "Context", "Multimodal")),
        CreativeModelSpec("cf-flux-schnell", "Cloudflare FLUX Schnell", "Black Forest Labs & Cloudflare", "flux", "EDGE GPU", "4-step distilled foundation model running globally on Cloudflare Edge Serverless GPUs.", IMAGE, "~2.2s Fast", listOf("Cloudflare Edge", "4-Step", "Low Latency")),
        CreativeModelSpec("flux-realism", "FLUX Realism Studio", "Black Forest Labs", "flux", "PORTRAIT MASTER", "Specialized model tuned for authentic human skin textures, studio lighting, and DSLR portraits.", IMAGE, "~4.0s Quality", listOf("Portraits", "Skin Texture", "Studio Lighting")),
        CreativeModelSpec("flux-anime", "FLUX Anime & Manga", "Black Forest Labs", "flux", "ANIME MASTER", "Specialized model tuned for vibrant Japanese animation, cel-shaded linework, and studio backgrounds.", IMAGE, "~3.5s Expressive", listOf("Anime", "Manga", "Cel Shaded")),
        CreativeModelSpec("flux-3d", "FLUX 3D & Octane", "Black Forest Labs", "flux", "3D & CGI", "Specialized model tuned for 3D character design, volumetric lighting, and Octane / UE5 renders.", IMAGE, "~4.2s Quality", listOf("Octane 3D", "Unreal 5", "Volumetric")),

        // Google Gemini & DeepMind Imagen
        CreativeModelSpec("imagen", "Google Imagen 3 Ultra", "Google DeepMind", "gemini", "ACCURACY", "DeepMind flagship diffusion with immaculate typography rendering and zero artifacts.", IMAGE, "~3.5s Standard", listOf("Typography", "Ultra", "Google")),
        CreativeModelSpec("gemini-imagen", "Gemini Imagen 3.0", "Google DeepMind", "gemini", "ENTERPRISE 4K", "Google DeepMind flagship Imagen 3 enterprise engine with rich lighting and color fidelity.", IMAGE, "~4.5s Standard", listOf("Enterprise", "Google DeepMind", "High Fidelity")),
        CreativeModelSpec("imagen-fast", "Google Imagen 3 Fast", "Google DeepMind", "gemini", "FAST IMAGEN", "Google DeepMind high-speed Imagen 3 foundation engine for rapid, high-fidelity visual generation.", IMAGE, "~2.8s Fast", listOf("High Speed", "Google DeepMind", "Clean Detail")),
        CreativeModelSpec("nanobanana-pro", "Nano Banana 3 Pro", "Google DeepMind & FLUX", "gemini", "SOTA ADHERENCE", "Enterprise 28-step FLUX foundation architecture for pinpoint prompt adherence and 4K textures.", IMAGE, "~3.8s Standard", listOf("SOTA Adherence", "Fine Detail", "Photorealistic")),
        CreativeModelSpec("nanobanana-flash", "Nano Banana 3.1 Flash", "Google DeepMind & Klein", "gemini", "FAST MULTIMODAL", "Rapid NVIDIA Klein foundation diffusion for immediate drafting and accurate prompt composition.", IMAGE, "~1.8s Ultra Fast", listOf("Fast Multimodal", "Drafting", "Sub-2s")),

        // OpenAI
        CreativeModelSpec("dall-e-3", "DALL-E 3 HD", "OpenAI", "chatgpt", "NUANCED PROMPT", "OpenAI state-of-the-art model for complex scene coherence, typography, and prompt adherence.", IMAGE, "~6.5s Quality", listOf("OpenAI", "Coherence", "Semantic Precision")),
        CreativeModelSpec("gpt-image-2.5-sunburst", "GPT Image 2.5 Sunburst Flare", "OpenAI / Comet Premier", "chatgpt", "SUNBURST FLARE", "Next-generation OpenAI diffusion architecture with ultra-vivid volumetric flares, HDR specularities, and micro-lighting.", IMAGE, "~3.8s SOTA", listOf("OpenAI", "Sunburst", "HDR Lighting")),
        CreativeModelSpec("gpt-image-2.5-flare", "GPT Image 2.5 Flare", "OpenAI / Comet Premier", "chatgpt", "CINEMATIC FLARE", "OpenAI creative lighting diffusion model tailored for dramatic cinematography, anamorphics, and radiant blooms.", IMAGE, "~3.5s SOTA", listOf("OpenAI", "Flare", "Cinematic")),
        CreativeModelSpec("gpt-image-2-all", "GPT Image 2.0 Unified", "OpenAI / Comet Premier", "chatgpt", "UNIFIED MULTISTYLE", "Multi-style synthesis engine uniting photorealism, editorial illustration, and abstract concept design.", IMAGE, "~3.6s Standard", listOf("OpenAI", "Multi-Style", "Unified")),
        CreativeModelSpec("gpt-image-1", "GPT Image 1", "OpenAI / Comet Premier", "chatgpt", "FOUNDATION GEN", "Fast foundation generation model with high composition fidelity and crisp details.", IMAGE, "~2.9s Fast", listOf("OpenAI", "Foundation", "Fast")),

        // Midjourney
        CreativeModelSpec("midjourney", "Midjourney Aesthetic", "Midjourney", "midjourney", "MIDJOURNEY V6", "Tuned for Midjourney v6 artistic composition, filmic lighting, and award-winning aesthetic.", IMAGE, "~5.0s Artistic", listOf("Filmic", "Artistic", "Midjourney")),
        CreativeModelSpec("mj-fast-imagine", "Midjourney Fast Imagine v6", "Midjourney / Comet Premier", "midjourney", "FAST IMAGINE", "Direct GPU pipeline to Midjourney v6 Fast generation with rich artistic rendering and high composition score.", IMAGE, "~4.2s Fast", listOf("Midjourney", "Fast Imagine", "Filmic 4K")),

        // Kling
        CreativeModelSpec("kling-image", "Kling Image Pro", "Kuaishou / Kling", "kling", "PHYSICS TEXTURES", "Kuaishou flagship image generation model with authentic human features and realistic lighting physics.", IMAGE, "~3.6s Pro", listOf("Kling", "Physics", "Asian/Western")),

        // Stability AI Stable Diffusion
        CreativeModelSpec("sd-3.5", "Stable Diffusion 3.5 Large", "Stability AI", "stability_color", "STABILITY SOTA", "Stability AI premier multimodal engine with multi-subject composition, textures, and typography.", IMAGE, "~4.5s Quality", listOf("Stability AI", "Multimodal", "Open Weights")),
        CreativeModelSpec("turbo", "SDXL Turbo", "Stability AI", "stability_color", "1-STEP REALTIME", "Ultra-fast adversarial diffusion model with single-step real-time generation speed.", IMAGE, "~1.0s Realtime", listOf("1-Step", "Adversarial", "Instant")),
        CreativeModelSpec("dreamshaper", "DreamShaper 8", "Stability AI", "stability_color", "LCM PHOTOREAL", "Fine-tuned Stable Diffusion LCM engine optimized for intense photorealism and illustrations.", IMAGE, "~2.8s Fast", listOf("LCM", "Illustrations", "DreamShaper")),

        // Cloudflare & ByteDance
        CreativeModelSpec("cf-sdxl-lightning", "SDXL Lightning", "ByteDance", "bytedance_color", "SUB-SECOND", "ByteDance distilled SDXL engine running globally on Cloudflare Edge GPUs.", IMAGE, "~1.5s Ultra Fast", listOf("ByteDance", "Distilled", "Sub-Second")),

        // Alibaba Qwen
        CreativeModelSpec("qwen-image", "Qwen Image 2.5", "Alibaba", "qwen", "MULTIMODAL ART", "Deep prompt adherence, rich visual details, and Asian/Western aesthetic rendering.", IMAGE, "~3.8s Standard", listOf("Alibaba", "Qwen", "Multimodal")),
        CreativeModelSpec("qwen-image-edit", "Qwen Image Edit", "Alibaba", "qwen", "SMART INPAINT", "Instruction-based image transformation, style change, and reference inpainting with photo input.", IMAGE, "~4.2s Standard", listOf("Inpainting", "Style Transfer", "Edit")),
        CreativeModelSpec("qwen-image-3.0", "Qwen Image 3.0", "Alibaba / Comet Premier", "qwen", "SOTA VECTOR & 4K", "Alibaba state-of-the-art vision synthesis engine with extreme fine-detail reproduction and cultural aesthetic mastery.", IMAGE, "~3.4s SOTA", listOf("Alibaba", "Qwen 3", "4K Detail")),

        // ByteDance SeaDream
        CreativeModelSpec("seedream-5-0-pro-260628", "Doubao SeaDream 5.0 Pro", "ByteDance / Comet Premier", "bytedance_color", "SEADREAM 5.0 PRO", "ByteDance flagship generative foundation model tuned for hyper-aesthetic photorealism and commercial design.", IMAGE, "~3.3s Pro", listOf("ByteDance", "SeaDream 5", "Photoreal")),
        CreativeModelSpec("doubao-seedream-4-0-250828", "Doubao SeaDream 4.0", "ByteDance / Comet Premier", "bytedance_color", "SEADREAM FAST", "ByteDance high-efficiency diffusion model for rapid creative concept ideation and character rendering.", IMAGE, "~2.4s Fast", listOf("ByteDance", "SeaDream 4", "Fast")),

        // xAI Grok
        CreativeModelSpec("grok-imagine-image", "xAI Grok Imagine", "xAI / Comet Premier", "grok", "AURORA SOTA", "xAI flagship visual synthesis engine with uncensored creative freedom, high prompt fidelity, and photorealism.", IMAGE, "~2.5s Fast", listOf("xAI", "Grok", "Aurora Engine", "Photoreal")),
        CreativeModelSpec("grok-image-2.0", "xAI Grok Image 2.0", "xAI / Comet Premier", "grok", "AURORA 2.0 SOTA", "xAI next-generation flagship diffusion model with photoreal micro-textures, fine anatomy, and typographic adherence.", IMAGE, "~2.8s SOTA", listOf("xAI", "Grok 2.0", "Aurora 2", "Photoreal")),

        // KREA & Ideogram & Pragg
        CreativeModelSpec("krea-2", "Krea 2 Turbo", "Krea AI", "krea", "TURBO CONCEPT", "High-cadence stylized creative generator optimized for illustrations, character design, and concept art.", IMAGE, "~1.9s Turbo", listOf("Stylized", "Turbo", "Artistic")),
        CreativeModelSpec("ideogram", "Ideogram 2.0 SOTA", "Ideogram", "ideogram", "TYPOGRAPHY MASTER", "Industry-leading typography accuracy, graphic design layout, and sharp vector-like signage synthesis.", IMAGE, "~4.0s Quality", listOf("Typography", "Graphic Design", "Logo")),
        CreativeModelSpec("any-dark", "Dark Fantasy / Gothic", "Pragg AI", "pragg", "DARK CYBERPUNK", "Specialized dark gothic, high-contrast neon cyberpunk aesthetic engine.", IMAGE, "~3.8s Standard", listOf("Dark Fantasy", "Gothic", "Cyberpunk")),

        // ══ VIDEO MODELS ═══════════════════════════════════════════
        CreativeModelSpec("auto", "Auto Adaptive Video", "DordaLio Smart Router", "", "SMART SELECT", "Dynamically picks optimal Veo, Omni, Wan, or Grok configuration for your prompt.", VIDEO, "~8s-15s Adaptive", listOf("Auto", "Adaptive", "Cinematic")),

        // Google DeepMind Gemini
        CreativeModelSpec("gemini-omni-flash", "Gemini Omni Flash", "Google DeepMind", "gemini", "⚡ FAST OMNI & AUDIO", "Next-gen multimodal video synthesis with synchronized native audio and ultra-fast generation.", VIDEO, "~8s-12s Fast", listOf("Omni Multimodal", "Native Audio", "Ultra Fast (~8s)")),
        CreativeModelSpec("veo-3.1", "Google Veo 3.1 4K", "Google DeepMind", "gemini", "FLAGSHIP 4K", "Google DeepMind flagship 4K cinematic video synthesis with physics-accurate motion and filmic lighting.", VIDEO, "~18s 4K", listOf("Cinematic", "4K 60fps", "DeepMind")),
        CreativeModelSpec("veo-fast", "Veo 3.1 Fast", "Google DeepMind", "gemini", "HIGH SPEED", "High-speed real-time video drafting for rapid scene storyboarding and kinetic concepts.", VIDEO, "~9s Fast", listOf("Drafting", "Fast Storyboard")),

        // Alibaba & Eternal / Comet Video
        CreativeModelSpec("wan-2.2", "Wan 2.2 Turbo (14B)", "Wanxiang / Eternal AI", "wan", "⚡ 14B LIGHTNING", "Next-gen video foundation model with 14B Lightning architecture, multi-key rotation and anonymous IP routing.", VIDEO, "~8s-12s Turbo", listOf("14B Lightning", "Rotating Pool", "Fast (~8s)")),
        CreativeModelSpec("wan3.0-prime", "Wan 3.0 Prime 🔒", "Alibaba / Comet Premier", "wan", "🔒 SHOWCASE PRO", "Premier 4K video foundation model with physics simulation, temporal coherence, and camera physics (Password Protected).", VIDEO, "~12s-16s Prime", listOf("Showcase", "Wan 3.0", "Comet Premier", "Password Locked")),
        CreativeModelSpec("viduq3-turbo", "Vidu Q3 Turbo 🔒", "Shengshu / Comet Premier", "bytedance_color", "🔒 SHOWCASE PRO", "Frontier high-speed kinetic video model with high camera dynamics and prompt fidelity (Password Protected).", VIDEO, "~10s-14s Turbo", listOf("Showcase", "Vidu Q3", "High Dynamics", "Password Locked")),
        CreativeModelSpec("seedance-2-5", "Seedance 2.5 🔒", "ByteDance / Comet Premier", "bytedance_color", "🔒 SHOWCASE PRO", "Next-generation ByteDance video architecture with photorealistic motion simulation and stylized consistency (Password Protected).", VIDEO, "~12s-15s", listOf("Showcase", "Seedance", "ByteDance", "Password Locked")),
        CreativeModelSpec("grok-imagine", "xAI Grok Imagine Video", "xAI / HiAPI & Comet", "grok", "⚡ BUDGET GROK VIDEO", "xAI Grok Imagine cinematic video synthesis with physics-accurate camera tracking and ultra-low generation cost.", VIDEO, "~10s-15s", listOf("xAI", "Grok Video", "Budget Friendly", "Cinematic (~10s)")),

        // Other Video Models
        CreativeModelSpec("minimax-h3", "MiniMax H3 / Hailuo", "MiniMax AI", "minimax", "HDR CINEMATIC", "High dynamic range cinematic video synthesis with lifelike camera motions and physics.", VIDEO, "~14s Cinematic", listOf("HDR", "Anamorphic", "Motion")),
        CreativeModelSpec("runway-gen3", "Runway Gen-3 Alpha", "Runway", "runway", "DIRECTOR SOTA", "Industry benchmark for high-fidelity photorealistic video generation with temporal coherence.", VIDEO, "~15s HD", listOf("Runway", "Director Mode", "Temporal Coherence")),
        CreativeModelSpec("kling-1.5", "Kling AI 1.5 Pro", "Kuaishou / Kling", "kling", "PHYSICS MASTER", "Advanced 1080p video generation with high-coherence physical simulation and realistic fluids.", VIDEO, "~14s 1080p", listOf("Kling", "Physics", "1080p")),
        CreativeModelSpec("kling-avatar", "Kling Talking Avatar", "Kuaishou / Comet Premier", "kling", "AVATAR & LIPSYNC", "Turn portrait photos and audio tracks into expressive lip-synced talking head videos.", VIDEO, "~14s HD", listOf("Kling", "Lip-Sync", "Avatar", "Portrait")),
        CreativeModelSpec("kling-tryon", "Kling Virtual Try-On", "Kuaishou / Comet Premier", "kling", "FASHION PHYSICS", "Realistic fabric drape simulation, outfit swapping, and dynamic virtual try-on video.", VIDEO, "~15s HD", listOf("Kling", "Virtual Try-On", "Fashion", "E-Commerce")),
        CreativeModelSpec("luma-dream", "Luma Dream Machine", "Luma AI", "luma", "FLUID CAMERA", "High-speed creative video synthesis with smooth multi-axis camera motions and rapid rendering.", VIDEO, "~12s Fluid", listOf("Luma", "Camera Dynamics", "Cinematography")),
        CreativeModelSpec("magnific-video-upscaler", "Magnific Video Upscaler", "Magnific / Comet Premier", "comet", "4K REMASTER", "Generative texture enhancement and creative upscaling into crisp 4K Ultra-HD.", VIDEO, "~16s 4K", listOf("Magnific", "4K Remaster", "Texture Enhance")),
        CreativeModelSpec("pika-2", "Pika 2.0 Turbo", "Pika Labs", "pika", "CREATIVE FX", "Fast conceptual video generation with creative visual effects, squash & stretch, and dynamic transformations.", VIDEO, "~10s Fast", listOf("Pika", "Visual Effects", "Animation")),
        CreativeModelSpec("sora-turbo", "OpenAI Sora Turbo", "OpenAI", "chatgpt", "WORLDBUILDING", "Complex 3D scene coherence and deep world simulation with nuanced physics.", VIDEO, "~20s 4K", listOf("OpenAI", "World Simulator", "Sora")),

        // ══ MUSIC MODELS ═══════════════════════════════════════════
        CreativeModelSpec("auto", "Auto Adaptive Music", "DordaLio Smart Router", "", "SMART ENGINE", "Dynamically selects optimal Lyria multimodal vocal configuration based on your prompt.", AUDIO, "~3s-5s Adaptive", listOf("Adaptive", "Auto Music", "Smart Routing")),

        // Google Lyria Core
        CreativeModelSpec("lyria-002", "Google Lyria 2", "Google DeepMind", "gemini", "STUDIO MASTER", "Google DeepMind musical intelligence engine with 48kHz high-fidelity studio arrangement.", AUDIO, "~4s Studio", listOf("48kHz", "Mastering", "Instrumental")),
        CreativeModelSpec("lyra-3-pro", "Lyria 3 Pro Full-Song", "Google DeepMind & Gemini", "gemini", "VOCAL & LYRICS", "Synthesizes full vocal performances, melodic lyrics, and studio instrumentation.", AUDIO, "~5s Studio", listOf("Full Vocal", "Lyrics", "Stereo Master")),
        CreativeModelSpec("lyra-lite", "Lyria Fast Draft", "Google DeepMind", "gemini", "RAPID DRAFT", "Optimized for rapid drafting, immediate musical feedback, and quick iteration cycles.", AUDIO, "~2s Ultra Fast", listOf("Drafting", "Fast Iteration")),

        // Suno AI
        CreativeModelSpec("suno-v3.5", "Suno v3.5 Vocal Song", "Suno AI", "suno", "FULL SONG MASTER", "Full song synthesis with radio-ready vocal performances, verse-chorus arrangements, and genre mastering.", AUDIO, "~6s Full Track", listOf("Suno", "Vocal Performance", "Radio Ready")),
        CreativeModelSpec("suno-stems", "Suno Stem Separator", "Suno / DAW Studio", "suno", "4-STEM STUDIO", "Splits songs into isolated studio tracks: Vocals, Drums, Bass, and Lead Instruments for direct DAW mixing.", AUDIO, "~5s Stems", listOf("Suno", "Stem Splitter", "DAW", "Vocals", "Drums")),
        CreativeModelSpec("suno-midi", "Suno MIDI Extractor", "Suno / DAW Studio", "suno", "MIDI SCORE", "Converts generated song audio into standard .mid files for Ableton, FL Studio, Logic Pro, and Cubase.", AUDIO, "~3s MIDI", listOf("Suno", "MIDI", "Piano Roll", "Chords")),

        // Others
        CreativeModelSpec("kling-tts", "Kling Multilingual Voice", "Kling AI", "kling", "VOICE SYNTHESIS", "Expressive multilingual neural voice generation with adjustable pacing and emotional inflection.", AUDIO, "~2s Voice", listOf("Kling", "TTS", "Speech", "Voiceover")),
        CreativeModelSpec("udio-130", "Udio 130 Studio", "Udio", "udio", "STUDIO FIDELITY", "Pristine stereo imaging, expressive instrumental textures, and professional multi-genre musical production.", AUDIO, "~6s Master", listOf("Udio", "Hi-Fi Stereo", "Lossless")),
        CreativeModelSpec("elevenlabs-studio", "ElevenLabs Audio Studio", "ElevenLabs", "elevenlabs", "VOICE & SOUND FX", "Hyper-realistic voice synthesis, cinematic narration, and studio-grade sound effects generation.", AUDIO, "~2s Crystal", listOf("ElevenLabs", "Narration", "Sound FX")),
        CreativeModelSpec("eleven-multilingual-v2", "ElevenLabs Multilingual v2", "ElevenLabs / Comet Premier", "elevenlabs", "GLOBAL NEURAL VOICE", "Premier 29-language emotional voice cloning, documentary voiceover, and lifelike audio narration.", AUDIO, "~1.8s Fast", listOf("ElevenLabs", "Multilingual", "Voice Cloning")),
        CreativeModelSpec("elevenlabs-sfx", "ElevenLabs Sound FX", "ElevenLabs", "elevenlabs", "CINEMATIC FOLEY", "Generative foley, realistic environmental ambiances, film sound design, and impact sound effects.", AUDIO, "~2.2s Fast", listOf("ElevenLabs", "Foley", "Sound Effects")),
        CreativeModelSpec("stable-audio", "Stable Audio 2.0", "Stability AI", "stability_color", "DIFFUSION MUSIC", "Latent diffusion audio synthesis specialized in cinematic instrumentals, synthwave, and rhythm tracks.", AUDIO, "~4s Lossless", listOf("Stability AI", "Diffusion", "Instrumentals")),
        CreativeModelSpec("meta-musicgen", "Meta MusicGen Large", "Meta AI", "llama", "OPEN FOUNDATION", "Autoregressive music generation engine trained on thousands of hours of licensed instrumental music.", AUDIO, "~3.5s Balanced", listOf("Meta", "MusicGen", "Open Weights")),
        CreativeModelSpec("journey-voice", "Google Journey Voice", "Google Cloud TTS", "gemini", "EXPRESSIVE SPEECH", "Natural human conversational prosody, narration cadence, and emotional tone for speech tracks.", AUDIO, "~1s Realtime", listOf("Speech", "TTS", "Journey Voice")),
        CreativeModelSpec("ambient-synth", "Ambient Soundscape", "DordaLio Audio Lab", "", "PROCEDURAL PADS", "Soundscape generator for film scoring, atmospheric pads, meditation, and soundtrack cues.", AUDIO, "~2.5s Ambient", listOf("Soundtrack", "Ambient", "Pads"))
    )

    /** Per-mode controls. */
    val imageRatios = listOf("1:1", "16:9", "9:16", "4:3", "3:4")
    /**
     * Aspect ratios offered in video mode, kept as display strings rather than numbers. All three
     * also appear in `imageRatios`, but `imageRatios` has two extra entries, "4:3" and "3:4". A
     * ratio picked in image mode, such as "4:3", is not a member of this list, so a `contains`
     * check against it would reject that ratio. The order also differs: index 0 is "16:9" here but
     * "1:1" for images.
     */
    val videoRatios = listOf("16:9", "9:16", "1:1")
    /**
     * Resolution labels listed from lowest to highest. They are plain strings, so sorting them as
     * text does not keep that order. Lexical order gives "1080p", "480p", "4K", "720p", because
     * '1' sorts before '4', '8' sorts before 'K' and '4' sorts before '7'. Any ranking must use
     * the list index instead. Only "4K" has no trailing "p", so stripping that suffix to get a
     * number does not work for every entry.
     */
    val videoResolutions = listOf("480p", "720p", "1080p", "4K")
    /**
     * Video duration choices held as plain integers. They are five even values from 4 to 12 in
     * steps of 2, with no unit attached in this list. Unlike `audioLengths`, they can be compared
     * or summed directly. For example, `videoDurations.max()` is 12, and a value of 7 fails a
     * `contains` check because only even values are listed.
     */
    val videoDurations = listOf(4, 6, 8, 10, 12)
    // First model of the category, falling back to the first model overall.
    fun defaultFor(category: String): CreativeModelSpec =
        byCategory(category).firstOrNull() ?: all.first()

    // Camera motion options as (id, label).
    val cameraMotions = listOf(
        Pair("auto", "Auto framing"),
        Pair("pan-right", "Pan right"),
        Pair("orbit", "360° orbit"),
        Pair("zoom-in", "Zoom in"),
        Pair("drone-fpv", "FPV dive"),
        Pair("crane-up", "Crane lift"),
        Pair("static", "Static shot")
    )
    // Audio genres as (id, label, bpm).
    val audioGenres = listOf(
        Triple("lofi", "Lo-Fi", 80),
        Triple("cinematic", "Cinematic", 90),
        Triple("acoustic", "Acoustic folk", 95),
        Triple("ambient", "Ambient", 70),
        Triple("synthwave", "Synthwave", 115),
        Triple("classical", "Classical", 85)
    )
    /**
     * Audio length choices as strings with an "s" suffix, unlike the integer `videoDurations`. To
     * use one as a number, the suffix must be removed first, so "90s" becomes 90. As with the
     * resolutions, sorting the raw strings gives "120s", "30s", "60s", "90s", because '1' sorts
     * before '3', so only the list order runs from shortest to longest. These values are separate
     * from the bpm numbers in `audioGenres`, which range from 70 (ambient) to 115 (synthwave).
     */
    val audioLengths = listOf("30s", "60s", "90s", "120s")

    // Style preset options.
    val stylePresets = listOf(
        "cinematic", "anime", "3d render", "watercolour", "product photo", "poster"
    )

    /**
     * Walks the whole `all` list on every call and returns a new list holding the entries whose
     * category equals the argument, in declaration order. Order is preserved, and each mode's
     * block begins with its "auto" entry, so that entry is always element 0 for IMAGE, VIDEO and
     * AUDIO. `defaultFor` depends on this and returns the matching "auto" spec for each mode. For
     * any other string the result is empty, and `defaultFor` then falls back to `all.first()`, the
     * image "auto" entry. For example, `defaultFor("music")` yields the image router rather than
     * an audio model. Nothing is cached, so each call costs one pass over the 72 entries.
     */
    fun byCategory(category: String): List<CreativeModelSpec> =
        all.filter { it.category == category }

    /**
     * Gets its answer by building the full filtered list from `byCategory` and taking its size, so
     * it costs the same pass and allocation as fetching the models themselves. The counts include
     * each mode's "auto" router. Counting 38, 18 and 16 entries for IMAGE, VIDEO and AUDIO
     * therefore means 37, 17 and 15 concrete engines. Any unknown or misspelt category gives 0
     * rather than an error.
     */
    fun count(category: String): Int = byCategory(category).size

    /**
     * Requires the id and the category to match together, because ids alone are not unique: "auto"
     * occurs three times. Worked case: `find("auto", VIDEO)` skips the image "auto" at index 0 and
     * returns "Auto Adaptive Video", while a lookup on id alone would have stopped at the image
     * entry. An id that exists only in another mode gives null; for example, `find("flux", VIDEO)`
     * is null because "flux" is tagged IMAGE. Callers must handle that null. The search uses
     * `firstOrNull` in list order, so if an id and category pair were ever repeated, the earlier
     * entry would win.
     */
    fun find(id: String, category: String): CreativeModelSpec? =
        all.firstOrNull { it.id == id && it.category == category }
}
