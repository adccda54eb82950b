/*
 * Robolectric tests for the Curriculo entity against the app database. They cover the getters that
 * query its sections and items, the date stamp and completion percentage written by salvar, the
 * joining of first and last names, and the text summary built for scoring. The helpers save a
 * résumé and sections whose name equals their tipo, so results can be compared by tipo.
 */
package com.melbenia.resumecv.Entidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melbenia.resumecv.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CurriculoTest {

    /**
     * The application context supplies the string resources that the score summary is checked
     * against.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private static Curriculo curriculo(String nome, String sobrenome) {
        Curriculo curriculo = new Curriculo();
        curriculo.setNome(nome);
        curriculo.setSobrenome(sobrenome);
        curriculo.save();
        return curriculo;
    }

    /**
     * Saves a section under the résumé with the given tipo, using the tipo as its name, and the
     * given active and complete flags.
     */
    private static Secao secao(Curriculo curriculo, String tipo, boolean ativo, boolean completo) {
        Secao secao = new Secao();
        secao.setTipo(tipo);
        secao.setNome(tipo);
        secao.setCurriculoId(curriculo.getId());
        secao.setAtivo(ativo);
        secao.setCompleto(completo);
        secao.save();
        return secao;
    }

    private static List<String> tipos(List<Secao> secoes) {
        List<String> tipos = new ArrayList<>();
        for (Secao secao : secoes) {
            tipos.add(secao.getTipo());
        }
        return tipos;
    }

    /**
     * A section saved under a second résumé shows that the getters filter by résumé id:
     * getSecao("educacao") returns null here. Of the five sections, the inactive "idiomas" is left
     * out of the active list, and only "pessoal" and "experiencia" count as basic.
     */
    @Test
    public void sectionsAndItemsAreReadBackThroughTheQueryGetters() {
        Curriculo curriculo = curriculo("Ana", "Silva");
        Secao pessoal = secao(curriculo, "pessoal", true, true);
        Secao experiencia = secao(curriculo, "experiencia", true, false);
        secao(curriculo, "idiomas", false, false);
        secao(curriculo, "simples", true, false);
        Secao referencias = secao(curriculo, "referencias", true, false);
        secao(curriculo("Other", null), "educacao", true, true);

        ItemSecaoCompleta first = new ItemSecaoCompleta();
        first.setSecaoId(experiencia.getId());
        first.setTitulo("Developer");
        // Positions 1 and 2 come back as "Lead" then "Developer", so getItensCompletos returns the
        // higher posicao first.
        first.setPosicao(1L);
        first.salvar();
        ItemSecaoCompleta second = new ItemSecaoCompleta();
        second.setSecaoId(experiencia.getId());
        second.setTitulo("Lead");
        second.setPosicao(2L);
        second.salvar();
        ItemSecaoReferencias referencia = new ItemSecaoReferencias();
        referencia.setSecaoId(referencias.getId());
        referencia.save();

        Curriculo stored = Curriculo.findById(Curriculo.class, curriculo.getId());
        assertEquals(5, stored.getSecoes().size());
        assertEquals(List.of("pessoal", "experiencia", "simples", "referencias"), tipos(stored.getSecoesAtivas()));
        assertEquals(List.of("pessoal", "experiencia"), tipos(stored.getSecoesBasicasAtivas()));
        assertEquals(List.of("simples"), tipos(stored.getOutrasSecoesSimples()));
        assertEquals(pessoal.getId(), stored.getSecao("pessoal").getId());
        // getSecaoAtiva skips an inactive section that getSecao still finds.
        assertNull(stored.getSecaoAtiva("idiomas"));
        assertNotNull(stored.getSecao("idiomas"));
        assertNull(stored.getSecao("educacao"));

        List<ItemSecaoCompleta> itens = stored.getSecao("experiencia").getItensCompletos();
        assertEquals("Lead", itens.get(0).getTitulo());
        assertEquals("Developer", itens.get(1).getTitulo());
        assertEquals(1, referencias.getItensReferencias().size());
        assertTrue(experiencia.getItensSimples().isEmpty());
    }

    /**
     * Three complete sections out of four active give 3 / 4 = 75; the inactive "idiomas" is
     * ignored. A résumé whose only section is inactive gets 0. The date must be no more than one
     * second older than the time taken before salvar.
     */
    @Test
    public void salvarStampsTheDateAndComputesTheCompletionPercentage() {
        Curriculo curriculo = curriculo("Ana", null);
        secao(curriculo, "pessoal", true, true);
        secao(curriculo, "objetivo", true, true);
        secao(curriculo, "experiencia", true, true);
        secao(curriculo, "educacao", true, false);
        secao(curriculo, "idiomas", false, false);
        Date before = new Date();

        curriculo.salvar();

        Curriculo stored = Curriculo.findById(Curriculo.class, curriculo.getId());
        assertEquals(75, stored.getPorcentagemCompleta());
        assertTrue(!stored.getUltimaAtualizacao().before(new Date(before.getTime() - 1000)));

        Curriculo empty = curriculo("Empty", null);
        secao(empty, "pessoal", false, true);
        empty.salvar();
        assertEquals(0, Curriculo.findById(Curriculo.class, empty.getId()).getPorcentagemCompleta());
    }

    /**
     * Saving a section through salvar updates its résumé: one complete section out of two active
     * gives 50.
     */
    @Test
    public void savingASectionRecomputesItsResume() {
        Curriculo curriculo = curriculo("Ana", null);
        Secao pessoal = secao(curriculo, "pessoal", true, false);
        secao(curriculo, "objetivo", true, false);

        pessoal.setCompleto(true);
        pessoal.salvar();

        assertEquals(50, Curriculo.findById(Curriculo.class, curriculo.getId()).getPorcentagemCompleta());
    }

    /**
     * First and last names are joined with a space; a null or empty part is dropped, and when
     * neither part is set the result is null.
     */
    @Test
    public void nomeCompletoJoinsWhatIsSet() {
        assertEquals("Ana Silva", curriculo("Ana", "Silva").getNomeCompleto());
        assertEquals("Ana", curriculo("Ana", "").getNomeCompleto());
        assertEquals("Silva", curriculo(null, "Silva").getNomeCompleto());
        assertNull(curriculo("", null).getNomeCompleto());
    }

    @Test
    public void summaryForScoreListsContactsAndTheBasicSectionsWithTheirItems() {
        Curriculo curriculo = curriculo("Ana", "Silva");
        curriculo.setEmail("ana@example.com");
        curriculo.setObjetivo("Build things");
        // curriculo() has already saved the record, so it is saved again to store the email and
        // objective.
        curriculo.save();
        secao(curriculo, "pessoal", true, true);
        Secao experiencia = secao(curriculo, "experiencia", true, false);
        Secao habilidades = secao(curriculo, "habilidades", true, false);
        Secao simples = secao(curriculo, "simples", true, false);
        ItemSecaoCompleta job = new ItemSecaoCompleta();
        job.setSecaoId(experiencia.getId());
        job.setTitulo("Developer");
        job.setInstituicao("Acme");
        job.setLocal("Lisbon");
        job.setInicio("2020");
        job.setSemFim(true);
        job.setDescricao("Apps");
        job.save();
        ItemSecaoSimples skill = new ItemSecaoSimples();
        skill.setSecaoId(habilidades.getId());
        skill.setTitulo("Java");
        skill.save();
        ItemSecaoSimples hidden = new ItemSecaoSimples();
        hidden.setSecaoId(simples.getId());
        hidden.setTitulo("Hidden custom item");
        hidden.save();

        // The summary starts with labelled name and email lines. The objective puts its text on
        // the next line. An ongoing job reads "title: institution, place", then "start - present",
        // then a description line. The custom "simples" item and a heading for the pessoal section
        // are left out.
        String summary = curriculo.getResumeSummaryForScore(app);

        assertTrue(summary.startsWith(app.getString(R.string.label_name) + ": Ana Silva\n"
                + app.getString(R.string.label_email) + ": ana@example.com\n"));
        assertTrue(summary.contains(app.getString(R.string.label_objective) + ": \nBuild things\n"));
        assertTrue(summary.contains(app.getString(R.string.experiencia) + ":\n  - Developer: Acme, Lisbon\n2020 - "
                + app.getString(R.string.date_present) + "\n" + app.getString(R.string.label_description) + ": Apps\n"));
        assertTrue(summary.contains(app.getString(R.string.habilidades) + ":\n  - Java\n"));
        assertTrue(!summary.contains("Hidden custom item"));
        assertTrue(!summary.contains(app.getString(R.string.pessoal) + ":"));
    }
}
