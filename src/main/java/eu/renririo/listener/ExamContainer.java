package eu.renririo.listener;

import androidx.annotation.Nullable;

import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.model.ScoreDatabaseEntry;

import java.util.List;

/**
 * Interface to define referred methods of the class by the fragment.
 */
public interface ExamContainer extends BaseContainer {

    /**
     * Update exam screen.
     *
     * @param resourceId id of the button that was pressed
     * @param words    all or some words for exam
     * @param language selected language
     */
    void updateExam(int resourceId,
                    @Nullable List<ScoreDatabaseEntry> words,
                    @Nullable Language language);

    /**
     * Return all selected words for exams.
     *
     * @return selected words for this exam
     */
    @Nullable
    List<ScoreDatabaseEntry> getWords();

    /**
     * Return selected language.
     *
     * @return selected language
     */
    @Nullable
    Language getLanguage();
}
