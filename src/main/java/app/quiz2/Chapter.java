/*
 * Describes one chapter of the question bank by id, display name and data file name, and supplies
 * the fixed chapter catalogue that the chapter list shows.
 */
package app.quiz2;

import java.util.ArrayList;

public final class Chapter {
    /**
     * The chapter id, which runs from 1 to 20 in catalogue order. ChapterViewHolder opens chapters
     * with ids up to 3 without calling a_2.g and passes the id on as category_id.
     */
    public final int categoryId;
    /**
     * The CSV file name, passed on under the key mcq_chapter_file_name when the chapter is opened.
     */
    public final String fileName;
    public final String name;

    public Chapter(final int categoryId, String name, String fileName) {
        this.categoryId = categoryId;
        this.name = name;
        this.fileName = fileName;
    }

    /**
     * Builds a new raw list on every call, so a caller can change its copy without affecting other
     * callers. The list holds 20 chapters with ids 1 to 20 in display order. ChapterAdapter
     * numbers row i as i + 1, so a row's number matches its chapter id only while this order is
     * kept.
     */
    public static ArrayList getChapters() {
        ArrayList list = new ArrayList<>();
        list.add(new Chapter(1, "Digital Concepts", "digital_concepts.csv"));
        list.add(new Chapter(2, "Number Systems & Codes", "number_systems_and_codes.csv"));
        list.add(new Chapter(3, "Logic Gates", "logic_gates.csv"));
        list.add(new Chapter(4, "Boolean Algebra", "boolean_algebra.csv"));
        list.add(new Chapter(5, "Describing Logic Circuits", "describing_logic_circuits.csv"));
        list.add(new Chapter(6, "Combinational Logic Circuits", "combination_logic_circuits.csv"));
        list.add(new Chapter(7, "Signals & Switches", "signals_and_switches.csv"));
        list.add(new Chapter(8, "Flip Flops", "flip_flops.csv"));
        list.add(new Chapter(9, "Digital Arithmetic Operations", "digital_arithmetic_operations.csv"));
        list.add(new Chapter(10, "Counters", "counters.csv"));
        list.add(new Chapter(11, "Shift Registers", "shift_registers.csv"));
        list.add(new Chapter(12, "Code Converters & Multiplexers", "code_converters_and_multiplexers.csv"));
        list.add(new Chapter(13, "Memory & Storage", "memory_and_storage.csv"));
        list.add(new Chapter(14, "Programmable Logic Device", "programmable_logic_device.csv"));
        list.add(new Chapter(15, "Interfacing to the Analog World", "interfacing_to_the_analog_world.csv"));
        list.add(new Chapter(16, "Logic Families", "logic_families.csv"));
        list.add(new Chapter(17, "Integrated Circuit Technologies", "integrated_circuit_technologies.csv"));
        list.add(new Chapter(18, "Integrated Circuit Logic Families", "integrated_circuit_logic_families.csv"));
        list.add(new Chapter(19, "MSI Logic Circuits", "msi_logic_circuits.csv"));
        list.add(new Chapter(20, "Digital System Projects Using HDL", "digital_system_projects_using_hdl.csv"));
        return list;
    }
}
