/*
 * Reformats text into lines. formatText runs format with a first marker pattern, then runs it
 * again on that result with a second word pattern. format starts a new line at each marker it
 * finds.
 */
package com.ixderen.modscontrollerlibrary.coontroller;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextController {

    private static final String regex = "\\D\\d-|\\D\\d\\d-|!!!|\\s\\/\\w+";
    private static final String sub_regex = "Mod\\s|Мод\\s|Modèle\\s|\\/виклик\\s|\\/викликати\\s";

    public static String formatText(String text) {
        return format(format(text, regex), sub_regex);
    }

    private static String format(String text, String regex) {
        StringBuilder stringBuilder = new StringBuilder();
        Pattern pattern = Pattern.compile(regex, Pattern.MULTILINE);

        Matcher matcher = pattern.matcher(text);
        List<String> matches = new ArrayList<>();

        while (matcher.find()) {
            matches.add(matcher.group(0));
        }

        // The limit -1 keeps trailing empty parts, so a marker at the end still has its part.
        String[] split = pattern.split(text, -1);

        // With the -1 limit there is one more part than markers, so an empty leading marker pairs
        // with the text before the first match. For example, "a!!!b" gives the lines " a" and "!!!
        // b", and text without markers becomes a single space plus the trimmed text.
        if (matches.size() < split.length) {
            matches.add(0, "");
        }

        String spaceTag = "";

        for (int i = 0; i < matches.size(); i++) {
            stringBuilder.append(spaceTag);

            stringBuilder.append(matches.get(i).trim());
            stringBuilder.append(" ");
            stringBuilder.append(split[i].trim());
            spaceTag = "\n";
        }

        return stringBuilder.toString();
    }

}
