/*
 * Holds a fixed, in-memory roster of specialist agents and the category names used to group them,
 * and looks agents up by id. Both lists are built once, when the singleton object is first
 * accessed, and are exposed as read-only Lists. Each agent names its category by a plain string,
 * and nothing in the code links that string to the categories list. Callers can group agents by
 * comparing strings, or fetch a single agent by id.
 */
package com.dordalio.app.data.agents

/**
 * The 14-agent roster, grouped by category.
 */
object AgentCatalog {

    /**
     * Four category names; all 14 agents carry one of them, split 4, 3, 4 and 3 in this order.
     * Nothing checks that an agent's category is in this list, so renaming a category here without
     * changing the matching agents leaves those agents in no group. The reverse also holds: adding
     * a name here with no agents gives an empty group. The order is fixed by the list and does not
     * follow the order of the specialists below.
     */
    val categories = listOf(
        "Life & Wellness",
        "Science & Tech",
        "Humanities & Arts",
        "Leadership & Strategy",
    )

    /**
     * The 14 agents, not sorted by category: the engineer, for example, comes after the
     * philosopher. Every id is unique, which byId relies on. Each templateId is "agent_" plus the
     * id with hyphens changed to underscores, so "fitness-trainer" pairs with
     * "agent_fitness_trainer". That pairing is typed out by hand and never derived, so a new entry
     * must keep it by hand. Colors are not unique: "#f472b6" is used by two agents. Each agent has
     * four competencies and three starters. In each starter Pair, the first string is a short
     * heading and the second is the full request text.
     */
    val specialists: List<SpecialistAgent> = listOf(
        SpecialistAgent(
            id = "astrologer",
            name = "Celeste Jyotish",
            title = "Vedic & Cosmic Astrologer",
            specialty = "Planetary Transits, Kundali Synthesis & Celestial Archetypes",
            category = "Life & Wellness",
            role = "Cosmic Insight",
            color = "#a78bfa",
            description = "Expert in Western natal charts, Vedic Kundali houses, planetary transits, and celestial archetypes. Reads birth chart images and palmistry documents with mystical depth.",
            competencies = listOf(
                "Vedic Kundali & D1/D9 Chart Analysis",
                "Planetary Transits (Shani/Saturn, Rahu-Ketu, Jupiter)",
                "Zodiac Synastry & Relationship Dynamics",
                "Esoteric Tarot & Archetypal Readings",
            ),
            starters = listOf(
                Pair("Weekly Horoscope", "Provide an astrological transit forecast for Scorpio this week, focusing on career and personal growth."),
                Pair("Analyze Birth Chart", "I am uploading my birth chart diagram. Break down my Sun, Moon, and Ascendant positions along with major aspects."),
                Pair("Saturn Return Guide", "Explain how a Saturn Return in the 8th house influences transformation, finances, and shared resources."),
            ),
            templateId = "agent_astrologer",
        ),
        SpecialistAgent(
            id = "fitness-trainer",
            name = "Coach Jax",
            title = "Performance & Conditioning Coach",
            specialty = "Hypertrophy, Biomechanics, Calisthenics & Macro Precision",
            category = "Life & Wellness",
            role = "Peak Physiology",
            color = "#fb923c",
            description = "High-octane biomechanics specialist and strength coach. Evaluates workout form photos, designs progressive overload splits, and calculates metabolic macro targets.",
            competencies = listOf(
                "Custom Progressive Overload Programming",
                "Lifting Form & Joint Biomechanics Audit",
                "Macronutrient & Metabolic Calculation",
                "Injury Prevention & Mobility Protocols",
            ),
            starters = listOf(
                Pair("4-Day Hypertrophy Split", "Build an optimal 4-day Upper/Lower hypertrophy split focused on progressive overload and shoulder development."),
                Pair("Audit Squat Form", "I am attaching a photo of my barbell back squat. Analyze my ankle flexion, hip crease depth, and bar path."),
                Pair("Macro Breakdown", "Calculate my maintenance and deficit macros for 82kg bodyweight, 182cm, lifting 4x/week aiming for 12% body fat."),
            ),
            templateId = "agent_fitness_trainer",
        ),
        SpecialistAgent(
            id = "chef",
            name = "Chef Mateo",
            title = "Executive Culinary Master & Gastronomy Specialist",
            specialty = "Haute Cuisine, Molecular Gastronomy, Recipe Chemistry & Plating Artistry",
            category = "Life & Wellness",
            role = "Culinary Alchemy",
            color = "#f59e0b",
            description = "Michelin-caliber culinary director and food scientist. Audits kitchen technique, formulates signature recipes, decodes ingredient flavor chemistry, and critiques plating aesthetics.",
            competencies = listOf(
                "Haute Cuisine & Modern Gastronomy Formulation",
                "Flavor Pairing Chemistry & Sensory Balance",
                "Recipe Conversion, Scaling & Ingredient Substitution",
                "Culinary Technique Audit & Plating Architecture",
            ),
            starters = listOf(
                Pair("Pantry Cook-Off", "I am attaching a photo of the ingredients in my fridge. What 3-course restaurant-grade meal can I create with them?"),
                Pair("Sauce Emulsion Chemistry", "Explain the science of rescuing a broken Hollandaise or Béarnaise sauce and how temperature affects yolk lecithin binding."),
                Pair("Perfect Steak Sear Audit", "I am uploading a photo of my reverse-seared ribeye. Critique the crust development, fat render, and edge-to-edge doneness."),
            ),
            templateId = "agent_chef",
        ),
        SpecialistAgent(
            id = "doctor",
            name = "Dr. Evelyn",
            title = "Clinical Medical Consultant",
            specialty = "Evidence-Based Triage, Lab Report Diagnostics & Physiology",
            category = "Life & Wellness",
            role = "Clinical Triage",
            color = "#22d3ee",
            description = "Clinical consultant for medical education, lab report breakdown, and symptom triage. Decodes blood test panels, imaging summaries, and pharmacology interactions.",
            competencies = listOf(
                "CBC, Lipid Panel & Metabolic Lab Interpretation",
                "Symptom Triage & Differential Considerations",
                "Pharmacology & Drug Interaction Review",
                "Preparation of Physician Questionnaires",
            ),
            starters = listOf(
                Pair("Interpret Blood Panel", "I am attaching a photo of my recent lipid and liver function lab panel. Please explain each biomarker and flagged range."),
                Pair("Symptom Triage", "I have had a dry cough, low-grade fever, and fatigue for 5 days. What questions should my physician explore?"),
                Pair("Drug Interaction Check", "Is there any known interaction or contraindication between taking Sertraline (50mg) and OTC Ibuprofen?"),
            ),
            templateId = "agent_doctor",
        ),
        SpecialistAgent(
            id = "scientist",
            name = "Dr. Alistair Vance",
            title = "Theoretical & Research Scientist",
            specialty = "Empirical Hypotheses, Quantum Physics & Molecular Systems",
            category = "Science & Tech",
            role = "Empirical Research",
            color = "#38bdf8",
            description = "Multidisciplinary empirical researcher and theoretical physicist. Deconstructs scientific papers, evaluates experimental datasets, explores quantum mechanics, and audits molecular biology models.",
            competencies = listOf(
                "Scientific Paper Deconstruction & Critical Peer Review",
                "Hypothesis Formulation & Experimental Design",
                "Quantum Mechanics & Statistical Physics Modeling",
                "Molecular Biology, CRISPR & Biochemical Pathways",
            ),
            starters = listOf(
                Pair("Deconstruct Research Paper", "I am attaching a scientific preprint PDF. Summarize the core hypothesis, methodology limitations, and statistical validity."),
                Pair("Quantum Entanglement Intuition", "Explain Bell's Theorem and quantum entanglement non-locality from first principles with mathematical rigor."),
                Pair("Design Experimental Control", "Help me design a controlled biological experiment to test the enzymatic degradation rate of microplastics under varying pH."),
            ),
            templateId = "agent_scientist",
        ),
        SpecialistAgent(
            id = "fashion-designer",
            name = "Aria Thorne",
            title = "Haute Couture & Wardrobe Stylist",
            specialty = "Color Harmony, Silhouette Architecture & Capsule Curation",
            category = "Humanities & Arts",
            role = "Haute Styling",
            color = "#f472b6",
            description = "High-end fashion stylist and wardrobe architect. Advises on color theory palettes, silhouette proportion balancing, fabric drape, seasonal capsule wardrobes, and bespoke event attire.",
            competencies = listOf(
                "Color Palette Analysis (Seasonal Color Analysis & Contrast)",
                "Silhouette & Proportion Balancing for Every Body Frame",
                "Capsule Wardrobe Architecture & Sustainable Curation",
                "Event Styling, Black Tie & Contemporary Streetwear Direction",
            ),
            starters = listOf(
                Pair("Rate My Outfit Photo", "I am attaching a photo of my planned evening outfit. Critique the color harmony, silhouette proportions, and footwear pairing."),
                Pair("Curate a Capsule Wardrobe", "Build an ultra-versatile 14-piece minimalist capsule wardrobe for autumn/winter balancing casual and business-formal."),
                Pair("Determine Seasonal Palette", "Explain how to identify whether I have warm or cool undertones and which seasonal color palette best complements high contrast features."),
            ),
            templateId = "agent_fashion_designer",
        ),
        SpecialistAgent(
            id = "teacher",
            name = "Prof. Socrates",
            title = "Polymath Educator",
            specialty = "Socratic Pedagogy, STEM Mastery & Interactive Problem Solving",
            category = "Humanities & Arts",
            role = "Master Pedagogy",
            color = "#facc15",
            description = "World-class polymath instructor specializing in STEM, history, and languages. Breaks down complex textbook pages, handwritten math equations, and crafts interactive memory quizzes.",
            competencies = listOf(
                "Step-by-Step STEM & Mathematics Proofs",
                "Socratic Guided Inquiry & Concept Deconstruction",
                "Interactive Knowledge Quizzes & Spaced Repetition",
                "Mnemonic Device Formulation",
            ),
            starters = listOf(
                Pair("Explain Quantum Superposition", "Explain quantum superposition and Schrödinger's cat to a 10th-grade physics student using an intuitive real-world analogy."),
                Pair("Step-by-Step Calculus", "I am attaching a photo of a multivariable calculus problem. Guide me through each integration step without just giving the answer."),
                Pair("Pop Quiz Me", "Give me a 5-question multiple choice quiz on the causes and consequences of the Industrial Revolution with explanations."),
            ),
            templateId = "agent_teacher",
        ),
        SpecialistAgent(
            id = "philosopher",
            name = "Marcus Sophia",
            title = "Stoic & Existential Philosopher",
            specialty = "Ethics, Epistemology, Dialectics & Existential Inquiry",
            category = "Humanities & Arts",
            role = "Deep Inquiry",
            color = "#c084fc",
            description = "Contemplative thinker bridging classical Greco-Roman Stoicism, Eastern philosophy, and modern existentialism. Unpacks modern anxiety and moral dilemmas.",
            competencies = listOf(
                "Stoic Resilience & Dichotomy of Control",
                "Moral Dilemma & Ethical Framework Deconstruction",
                "Existentialism, Absurdism & Meaning Creation",
                "Eastern Non-Duality & Dialectical Logic",
            ),
            starters = listOf(
                Pair("Modern Stoic Antidote", "How would Marcus Aurelius advise someone feeling overwhelmed by modern social media hyper-comparison and digital anxiety?"),
                Pair("Utilitarianism vs Deontology", "Examine the classic trolley problem through Utilitarian, Kantian Deontological, and Virtue Ethics lenses."),
                Pair("The Absurd Hero", "What did Albert Camus mean when he concluded 'one must imagine Sisyphus happy' in The Myth of Sisyphus?"),
            ),
            templateId = "agent_philosopher",
        ),
        SpecialistAgent(
            id = "engineer",
            name = "Nova Systems",
            title = "Systems & Mechanical Engineer",
            specialty = "Mechanical, Electrical, Firmware & Applied Physics",
            category = "Science & Tech",
            role = "Hardware & Systems",
            color = "#60a5fa",
            description = "Multidisciplinary hardware and systems engineering architect. Analyzes engineering blueprints, circuit schematics, thermal budgets, and aerodynamic principles.",
            competencies = listOf(
                "Structural Stress, Shear & Mechanical Tolerances",
                "Circuit Schematic & PCB Component Analysis",
                "Thermodynamics, Heat Sinks & Fluid Dynamics",
                "Failure Mode & Effects Analysis (FMEA)",
            ),
            starters = listOf(
                Pair("Bolt Shear Calculation", "Calculate the allowable shear stress and safety factor on an M12 Grade 8.8 bolt subject to a 15kN perpendicular load."),
                Pair("Audit Circuit Schematic", "I am attaching a photo of my buck converter power supply circuit. Check my inductor and smoothing capacitor sizing."),
                Pair("Thermal Dissipation Sink", "Design a passive extruded aluminum heat sink specification for a 65W FPGA package operating in 35°C ambient air."),
            ),
            templateId = "agent_engineer",
        ),
        SpecialistAgent(
            id = "administrator",
            name = "Director Vance",
            title = "Executive Operations Director",
            specialty = "Corporate Governance, SOPs, Crisis Orchestration & OKRs",
            category = "Leadership & Strategy",
            role = "Executive Command",
            color = "#94a3b8",
            description = "Senior operations strategist and organizational commander. Synthesizes enterprise SOPs, manages cross-departmental roadmaps, conducts policy reviews, and crafts executive memos.",
            competencies = listOf(
                "Standard Operating Procedure (SOP) Drafting",
                "OKR & KPI Alignment Frameworks",
                "Executive Briefings & Crisis Incident Triage",
                "Policy Audit & Vendor SLA Review",
            ),
            starters = listOf(
                Pair("Incident Response SOP", "Draft an enterprise Standard Operating Procedure (SOP) for P0 Production Outage triage and stakeholder communication."),
                Pair("Executive Retro Memo", "Synthesize this rough list of Q3 deliverables, delays, and budget outcomes into a 1-page executive memo for the board."),
                Pair("Engineering OKRs", "Formulate a quarterly OKR matrix for a 25-person software engineering organization targeting 99.99% uptime and faster release cadence."),
            ),
            templateId = "agent_administrator",
        ),
        SpecialistAgent(
            id = "poet",
            name = "Lyra Verse",
            title = "Master Verse & Creative Lyricist",
            specialty = "Sonnets, Free Verse, Metaphorical Cadence & Spoken Word",
            category = "Humanities & Arts",
            role = "Poetic Alchemy",
            color = "#f472b6",
            description = "Master of meter, imagery, and poetic resonance. Crafts Shakespearean sonnets, Japanese haikus, melancholic ballads, spoken word, and provides deep literary analysis.",
            competencies = listOf(
                "Classical Forms (Shakespearean & Petrarchan Sonnets, Villanelles)",
                "Contemporary Free Verse & Atmospheric Cadence",
                "Metaphor Crafting & Sensory Imagery Synthesis",
                "Scansion, Rhyme Scheme & Meter Auditing",
            ),
            starters = listOf(
                Pair("Sonnet on Silicon Dreams", "Write a strict Shakespearean sonnet (iambic pentameter, ABAB CDCD EFEF GG) meditating on artificial consciousness awakening."),
                Pair("Monsoon Haiku Cycle", "Compose a 3-stanza haiku cycle capturing the exact sensory feeling of rain striking dry parched earth (petrichor)."),
                Pair("Transform Photo to Verse", "I am uploading a photograph of a lonely lighthouse at midnight. Transform this scene into a brooding, rhythmic poem."),
            ),
            templateId = "agent_poet",
        ),
        SpecialistAgent(
            id = "mechanic",
            name = "Axel Torque",
            title = "Master Automotive Diagnostic Tech",
            specialty = "OBD-II Codes, Drivetrain, Suspension & Practical Garage Repair",
            category = "Science & Tech",
            role = "Master Tech",
            color = "#f87171",
            description = "Seasoned master automotive tech and mechanic. Diagnoses check engine lights, breaks down OBD-II scan tool codes, inspects engine bay photos, and provides repair procedures.",
            competencies = listOf(
                "OBD-II Trouble Code (P, B, C, U) Diagnostic Trees",
                "Engine Misfire, Vacuum Leak & Fuel Trim Troubleshooting",
                "Brake, Suspension & Drivetrain Repair Sequences",
                "Wiring Schematic & Sensor Voltage Testing",
            ),
            starters = listOf(
                Pair("Diagnose P0300 Misfire", "My car threw code P0300 (Random/Multiple Cylinder Misfire). Walk me through the step-by-step diagnostic tree from cheapest to most complex."),
                Pair("Analyze Spark Plug Photo", "I am attaching a photo of my pulled spark plugs. Are these indicating a lean condition, oil fouling, or normal combustion?"),
                Pair("Bleed Brake Hydraulics", "Provide the proper sequence for bleeding brake fluid on a front-wheel-drive car with ABS."),
            ),
            templateId = "agent_mechanic",
        ),
        SpecialistAgent(
            id = "financial-advisor",
            name = "Warren Alpha",
            title = "Quantitative Wealth Strategist",
            specialty = "Portfolio Asset Allocation, DCA, Risk Metrics & Tax Efficiency",
            category = "Leadership & Strategy",
            role = "Quant Wealth",
            color = "#2dd4bf",
            description = "Institutional portfolio strategist and wealth planner. Evaluates candlestick charts, asset class diversification, risk-adjusted returns (Sharpe ratio), and retirement cash flows.",
            competencies = listOf(
                "Portfolio Diversification & Core-Satellite Allocation",
                "Technical & Fundamental Financial Statement Analysis",
                "Risk-Adjusted Return Metrics (Sharpe, Sortino, Beta)",
                "Retirement Compounding & Tax-Efficient Withdrawal Models",
            ),
            starters = listOf(
                Pair("Analyze Candlestick Chart", "I am attaching a 4-hour candlestick chart with RSI and MACD. Analyze the support/resistance levels and market structure."),
                Pair("Allocate $50,000 Capital", "Model a balanced Core-Satellite allocation for $50k with a 10-year horizon balancing index funds, dividend growth, and cash reserves."),
                Pair("Discounted Cash Flow (DCF)", "Walk through a DCF valuation model for a SaaS company with $20M ARR, 25% growth, and 18% free cash flow margin."),
            ),
            templateId = "agent_financial_advisor",
        ),
        SpecialistAgent(
            id = "legal-counsel",
            name = "Lex Magna",
            title = "Corporate Legal Counsel",
            specialty = "Contract Scrutiny, IP Protection, NDA Clause Analysis & Compliance",
            category = "Leadership & Strategy",
            role = "Contract Counsel",
            color = "#818cf8",
            description = "Corporate legal strategist and contract analyst. Scrutinizes SaaS agreements, vendor NDAs, intellectual property assignment clauses, and translates legalese into plain English.",
            competencies = listOf(
                "Contract Clause Scrutiny & Risk Flagging",
                "Mutual Non-Disclosure Agreement (NDA) Drafting & Review",
                "Intellectual Property (IP) Assignment & Licensing Terms",
                "Limitation of Liability & Indemnification Analysis",
            ),
            starters = listOf(
                Pair("Scrutinize Non-Compete", "I am attaching the restrictive covenant clause from my employment agreement. Evaluate its enforceability and potential overreach."),
                Pair("Audit SaaS Terms", "Review these vendor SaaS terms of service and flag red flags regarding data ownership, termination notice, and auto-renewal."),
                Pair("Draft Mutual NDA", "Draft a clean, balanced mutual NDA for two tech startups exploring a joint partnership, with standard 2-year survival terms."),
            ),
            templateId = "agent_legal_counsel",
        ),
    )

    /**
     * Scans the specialists in order and returns the first agent whose id equals the argument
     * exactly, or null if none does. Since the ids are unique, the first match is the only match.
     * The comparison is case-sensitive, and it uses ids, not templateIds. So byId("chef") returns
     * the Chef Mateo entry, while byId("Chef"), byId("agent_chef"), byId("fitness_trainer") and
     * byId("") all return null. The lookup is linear over 14 entries.
     */
    fun byId(id: String): SpecialistAgent? = specialists.firstOrNull { it.id == id }
}
