/*
 * Persisted curriculum: personal data, objective, summary, photo, title, last-update time, a
 * cached score and a completion percentage. Its sections and cover letters are not fields. Each of
 * their getters runs a query on Secao or CoverLetter filtered by curriculo_id equal to this
 * record's id, sometimes narrowed by tipo and ativo. salvar keeps the derived state consistent: it
 * clears the cached score, stamps the update time and recomputes the percentage from the active
 * sections' completo flags before saving. getResumeSummaryForScore flattens contact data and basic
 * sections into labelled plain text.
 */
package com.melbenia.resumecv.Entidades;

import com.melbenia.resumecv.R;

import android.content.Context;
import android.text.format.DateFormat;

import persistence.Record;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Curriculo extends Record implements Serializable {

    String nome;
    String sobrenome;
    String email;
    String endereco;
    String celular;
    String nacionalidade;
    String site;
    String objetivo;
    String resumo;
    String titulo;
    /**
     * salvar sets this to the current time; getUltimaAtualizacao(Context) formats it for display.
     */
    Date ultimaAtualizacao;
    String foto;
    String scoreCache; // Cache da pontuação
    /**
     * Whole number from 0 to 100, written by salvar; the number of complete sections can never
     * exceed the number of active sections.
     */
    int porcentagemCompleta;

    /**
     * Follows the device's 12/24-hour setting and locale. In 24-hour mode the skeleton is
     * "dd/MM/yyyy HH:mm", otherwise "dd/MM/yyyy h:mm a". getBestDateTimePattern may reorder or
     * adjust it for the default locale.
     */
    public String getUltimaAtualizacao(Context context) {
        boolean is24HourFormat = DateFormat.is24HourFormat(context);
        String skeleton = "dd/MM/yyyy " + (is24HourFormat ? "HH:mm" : "h:mm a");
        String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(ultimaAtualizacao);
    }


    /**
     * This no-argument overload stamps the current time; salvar calls it, so every save refreshes
     * the date.
     */
    public void setUltimaAtualizacao() {
        this.ultimaAtualizacao = new Date();
    }

    @Override
    public String toString() {
        String itens = "";
        for (Secao secao : getSecoes()) {
            itens += secao.getItensSimples();
        }
        return "Curriculo{" +
                "nome='" + nome + '\'' +
                ", sobrenome='" + sobrenome + '\'' +
                ", email='" + email + '\'' +
                ", endereco='" + endereco + '\'' +
                ", celular='" + celular + '\'' +
                ", nacionalidade='" + nacionalidade + '\'' +
                ", site='" + site + '\'' +
                ", objetivo='" + objetivo + '\'' +
                ", resumo='" + resumo + '\'' +
                ", titulo='" + titulo + '\'' +
                ", ultimaAtualizacao=" + ultimaAtualizacao +
                ", foto='" + foto + '\'' +
                ", porcentagemCompleta=" + porcentagemCompleta +
                '}';
    }

    public Date getUltimaAtualizacao() {
        return ultimaAtualizacao;
    }

    public void setUltimaAtualizacao(Date ultimaAtualizacao) {
        this.ultimaAtualizacao = ultimaAtualizacao;
    }

    /**
     * Runs a query on every call; nothing is kept on the object.
     */
    public List<CoverLetter> getCartas() {
        return Record.find(CoverLetter.class, "curriculo_id = ?", new String[]{getId().toString()});
    }

    public String getCelular() {
        return celular;
    }

    public String getEmail() {
        return email;
    }

    public String getEndereco() {
        return endereco;
    }

    public String getFoto () { return foto;}

    public String getNacionalidade() {
        return nacionalidade;
    }

    public String getNome() {
        return nome;
    }

    /**
     * Joins the non-empty parts. "A" and "B" give "A B", "A" with an empty or null surname gives
     * "A", and both empty give null, which the summary then prints as null.
     */
    public String getNomeCompleto(){
        boolean isNameSet = nome != null && nome.length() > 0;
        boolean isSurnameSet = sobrenome != null && sobrenome.length() > 0;
        if (isNameSet && isSurnameSet) {
            return nome
                    + " "
                    + sobrenome;
        }
        if (isNameSet) {
            return nome;
        }
        if (isSurnameSet) {
            return sobrenome;
        }
        return null;
    }
    public String getObjetivo() {
        return objetivo;
    }

    /**
     * Active sections of tipo "completa", the same tipo getSecoesBasicasAtivas leaves out.
     */
    public List<Secao> getOutrasSecoesCompletas() {
        return Record.find(Secao.class, "tipo = ? and ativo = 1 and curriculo_id = ?", new String[]{"completa", getId().toString()});
    }

    /**
     * Active sections of tipo "simples", likewise left out by getSecoesBasicasAtivas.
     */
    public List<Secao> getOutrasSecoesSimples() {
        return Record.find(Secao.class, "tipo = ? and ativo = 1 and curriculo_id = ?", new String[]{"simples", getId().toString()});
    }

    public int getPorcentagemCompleta() {
        return porcentagemCompleta;
    }

    /**
     * Each section that passes the filter below gets a heading from getNome(context). Simple items
     * give one "  - title" line each. Complete items give three lines: title, institution and
     * place; start to end, with the date_present string replacing the end when isSemFim; then the
     * description. Null values are appended as null by StringBuilder.
     */
    public String getResumeSummaryForScore(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(context.getString(R.string.label_name) + ": ").append(getNomeCompleto()).append("\n");
        sb.append(context.getString(R.string.label_email) + ": ").append(email).append("\n");
        sb.append(context.getString(R.string.label_address) + ": ").append(endereco).append("\n");
        sb.append(context.getString(R.string.label_phone) + ": ").append(celular).append("\n\n");
        
        sb.append(context.getString(R.string.label_objective) + ": ").append("\n").append(getObjetivo()).append("\n\n");
        sb.append(context.getString(R.string.label_summary) + ": ").append("\n").append(getResumo()).append("\n\n");
        
        // Only active sections whose tipo is none of simples, completa or referencias reach this
        // loop, and those with tipoItens -1 are skipped.
        for (Secao secao : getSecoesBasicasAtivas()) {
            if (secao.getTipoItens() != -1) {
                sb.append(secao.getNome(context)).append(":\n");
                if (secao.getTipoItens() == Secao.ITEM_TYPE_SIMPLE) {
                    for (ItemSecaoSimples item : secao.getItensSimples()) {
                        sb.append("  - ").append(item.getTitulo()).append("\n");
                    }
                } else if (secao.getTipoItens() == Secao.ITEM_TYPE_COMPLETE) {
                    for (ItemSecaoCompleta item : secao.getItensCompletos()) {
                        sb.append("  - ").append(item.getTitulo()).append(": ").append(item.getInstituicao()).append(", ").append(item.getLocal()).append("\n");
                        sb.append(item.getInicio()).append(" - ").append(item.isSemFim() ? context.getString(R.string.date_present) : item.getFim()).append("\n");
                        sb.append(context.getString(R.string.label_description) + ": ").append(item.getDescricao()).append("\n");
                    }
                }
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    public String getResumo() {
        return resumo;
    }

    public String getScoreCache() {
        return scoreCache;
    }

    public void setScoreCache(String scoreCache) {
        this.scoreCache = scoreCache;
    }

    public Secao getSecao(String tipo) {
        // The first matching row is returned, or null when this curriculum has no section of that
        // tipo. Among several matches, the order is whatever the query returns.
        List<Secao> lista = new ArrayList<>(Record.find(Secao.class, "curriculo_id = ? and tipo = ?", new String[]{getId().toString(), tipo}));
        if (lista.size() > 0) {
            return lista.get(0);
        } else {
            return null;
        }
    }

    /**
     * Like getSecao but limited to ativo = 1, so an inactive section of that tipo yields null.
     */
    public Secao getSecaoAtiva(String tipo) {
        List<Secao> lista = new ArrayList<>(Record.find(Secao.class, "curriculo_id = ? and tipo = ? and ativo = 1", new String[]{getId().toString(), tipo}));
        if (lista.size() > 0) {
            return lista.get(0);
        } else {
            return null;
        }
    }

    public List<Secao> getSecoes() {
        return Record.find(Secao.class, "curriculo_id = ?", new String[]{getId().toString()});
    }

    public List<Secao> getSecoesAtivas() {
        return Record.find(Secao.class, "curriculo_id = ? and ativo = 1", new String[]{getId().toString()});
    }

    public List<Secao> getSecoesBasicasAtivas() {
        // The three excluded tipos are passed as bound arguments, not written into the SQL.
        return Record.find(Secao.class, "curriculo_id = ? and ativo = 1 and tipo != ? and tipo != ? and tipo != ?", new String[]{getId().toString(), "simples", "completa", "referencias"});
    }

    /**
     * Filters by item type in memory. Unlike the other section getters, it includes inactive
     * sections, because getSecoes has no ativo condition.
     */
    public List<Secao> getSecoesSimplesECompletas() {
        List<Secao> originals = getSecoes();
        List<Secao> active = new ArrayList<>();
        for (Secao secao : originals) {
            if (secao.getTipoItens() == Secao.ITEM_TYPE_SIMPLE ||
                    secao.getTipoItens() == Secao.ITEM_TYPE_COMPLETE) {
                active.add(secao);
            }
        }
        return active;
    }

    public String getSite() {
        return site;
    }

    public String getSobrenome() {
        return sobrenome;
    }

    public String getTitulo() {
        return titulo;
    }

    public void salvar() {
        this.scoreCache = null; // Invalida o cache da pontuação ao salvar
        this.setUltimaAtualizacao();
        // The percentage depends on the completo flags that screens such as
        // EducacaoActivity.onResume keep up to date, so it is only as current as those flags.
        List<Secao> secoes = this.getSecoesAtivas();
        int count = 0;
        for (Secao secao : secoes) {
            if (secao.isCompleto()) {
                count++;
            }
        }
        System.out.println("count: " + count);
        // Complete over active sections: 3 of 4 gives (3f / 4) * 100 = 75, and 2 of 3 gives
        // 66.66…, truncated to 66 by the cast. With no active sections, 0f / 0 is NaN, which the
        // int cast turns into 0.
        this.setPorcentagemCompleta((int) (((float) count / secoes.size()) * 100f));
        // save() runs after all three updates, so the cleared cache, the timestamp and the new
        // percentage are stored together.
        this.save();
        System.out.println("salvando e atualizando " + this.getPorcentagemCompleta());
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public void setFoto (String foto) { this.foto = foto; }

    public void setNacionalidade(String nacionalidade) {
        this.nacionalidade = nacionalidade;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }


    public void setObjetivo(String objetivo) {
        this.objetivo = objetivo;
    }

    public void setPorcentagemCompleta(int porcentagemCompleta) {
        this.porcentagemCompleta = porcentagemCompleta;
    }

    public void setResumo(String resumo) {
        this.resumo = resumo;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSobrenome(String sobrenome) {
        this.sobrenome = sobrenome;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

}
